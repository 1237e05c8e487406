/*
 * Presents the square editor's tool menu and turns each icon tap into a ToolsListener call, except
 * the overlay icon, which switches this fragment's own menus. Tapping overlay hides the tools row
 * and shows the overlay row. All six icons share one click handler that picks the action by view
 * id, and every listener call is null-checked.
 */
package photoeditor.com.eraserapp.fragment.square;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import clear.background.image.eraser.R;

public class ToolsFragment extends Fragment implements View.OnClickListener{
    private ToolsListener listener;

    /**
     * Two rows of the layout; onClick switches from toolsMenu to overlayMenu when the overlay icon
     * is tapped.
     */
    private LinearLayout overlayMenu,toolsMenu;

    /**
     * The listener is kept only in a field set here.
     */
    public static ToolsFragment newInstance(ToolsListener mToolsListener) {
        ToolsFragment fragment = new ToolsFragment();
        fragment.listener = mToolsListener;
        return fragment;
    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_tools, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Registers this fragment for all six icons; an icon not listed here never reaches onClick.
     */
    private void initViews() {
        overlayMenu = (LinearLayout)getView().findViewById(R.id.menu_overlay);
        toolsMenu = (LinearLayout)getView().findViewById(R.id.menu_tools);
        getView().findViewById(R.id.img_sfilter).setOnClickListener(this);
        getView().findViewById(R.id.img_soverlay).setOnClickListener(this);
        getView().findViewById(R.id.img_sflare).setOnClickListener(this);
        getView().findViewById(R.id.img_sadjust).setOnClickListener(this);
        getView().findViewById(R.id.img_filter_overlay).setOnClickListener(this);
        getView().findViewById(R.id.img_vintage).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case other than overlay forwards one tap to its matching listener method; for
        // example, img_sflare calls onFlareClick.
        switch (v.getId()) {
            case R.id.img_sfilter:
                if (listener!=null)
                    listener.onFilterClick();
                break;
            case R.id.img_soverlay:
                // Handled locally: the tools row is removed from the layout with GONE and the
                // overlay row is shown, with no listener call.
                toolsMenu.setVisibility(View.GONE);
                overlayMenu.setVisibility(View.VISIBLE);
                break;
            case R.id.img_sflare:
                if (listener!=null)
                    listener.onFlareClick();
                break;
            case R.id.img_sadjust:
                if (listener!=null)
                    listener.onAdjustClick();
                break;
            case R.id.img_filter_overlay:
                if (listener!=null)
                    listener.onFilterOverlayClick();
                break;
            case R.id.img_vintage:
                if (listener!=null)
                    listener.onVintageClick();
                break;
        }
    }

    public interface ToolsListener{
        void onFilterClick();
        void onVintageClick();
        void onFilterOverlayClick();
        void onFlareClick();
        void onAdjustClick();
    }
}
