/*
 * Bottom tool menu for the eraser screen. It has five selection tabs (eraser, auto, lasso, restore
 * and zoom) plus a reset button. A tab click moves the highlight, tells a ToolCallback which tool
 * was picked, and swaps the child fragment held in the sub_menu container. The two callbacks given
 * to newInstance are not used here; they are passed on to the sub menu fragments this menu builds.
 * bindViews must run before any highlight method, because those methods write to the image and
 * text fields that bindViews fills.
 */
package photoeditor.com.eraserapp.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import clear.background.image.eraser.R;

import photoeditor.com.eraserapp.fragment.eraser.AutoToolFragment;
import photoeditor.com.eraserapp.fragment.eraser.EraserToolsFragment;
import photoeditor.com.eraserapp.listener.ToolCallback;
import photoeditor.com.eraserapp.utils.DebugLog;

public class MenuFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Passed to every EraserToolsFragment built through newInstance. The zoom tab, and the start
     * with no menu listener, build EraserToolsFragment with its no-argument constructor, so those
     * instances never receive this callback.
     */
    private EraserToolsFragment.EraserCallback eraserCallback = null;
    /**
     * Passed only to the AutoToolFragment that the auto tab creates.
     */
    private AutoToolFragment.AutoToolCallback autoCallback = null;

    //For image view
    private ImageView imgEraser;
    private ImageView imgAuto;
    private ImageView imgLasso;
    private ImageView imgRestore;
    private ImageView imgZoom;
    private ImageView imgReset;

    //For text view
    private TextView txtEraser;
    private TextView txtAuto;
    private TextView txtLasso;
    private TextView txtRestore;
    private TextView txtZoom;
    private TextView txtReset;

    /**
     * Set only through setMenuListener. While it is null, onViewCreated puts an
     * EraserToolsFragment built without eraserCallback into sub_menu.
     */
    private ToolCallback menuListener = null;


    /**
     * The callbacks are kept in fields rather than in arguments. A fragment that the system
     * recreates through the empty constructor therefore starts with both of them null.
     */
    public static MenuFragment newInstance(EraserToolsFragment.EraserCallback eraserCallback, AutoToolFragment.AutoToolCallback auto){
        MenuFragment fragment = new MenuFragment();
        fragment.eraserCallback = eraserCallback;
        fragment.autoCallback = auto;
        return fragment;
    }

    /**
     * Returns this so the call can be chained onto newInstance. It must be called before the view
     * is created, because onViewCreated reads menuListener only once to report the opening tab.
     */
    public MenuFragment setMenuListener(ToolCallback listener){
        this.menuListener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void reset() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must come before highlightEraser, which uses the ImageView and TextView fields that
        // bindViews assigns.
        bindViews();
        highlightEraser();
        // The opening state is always the eraser tab, reported through onEraser just like a click
        // on that tab.
        if(menuListener != null) {
            DebugLog.log("menueraser", "menueraser " + menuListener + "_" + eraserCallback);
            menuListener.onEraser();
            // The child fragment manager makes the sub menu fragment belong to this fragment.
            // Using replace means sub_menu holds only one tool panel at a time.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.sub_menu, EraserToolsFragment.newInstance(eraserCallback))
                    .commit();
        } else
            getChildFragmentManager().beginTransaction().replace(R.id.sub_menu, new EraserToolsFragment()).commit();
    }

    /**
     * The btn_ views receive the clicks. The img_ and tv_ views are separate from them and are
     * only recolored, by the highlight methods and the reset case.
     */
    private void bindViews(){
        getView().findViewById(R.id.btn_eraser).setOnClickListener(this);
        getView().findViewById(R.id.btn_auto).setOnClickListener(this);
        getView().findViewById(R.id.btn_lasso).setOnClickListener(this);
       getView().findViewById(R.id.btn_restore).setOnClickListener(this);
       getView().findViewById(R.id.btn_zoom).setOnClickListener(this);
       getView().findViewById(R.id.btn_reset).setOnClickListener(this);

        imgEraser = (ImageView) getView().findViewById(R.id.img_eraser);
        imgAuto = (ImageView) getView().findViewById(R.id.img_auto);
        imgLasso = (ImageView) getView().findViewById(R.id.img_lasso);
        imgRestore = (ImageView) getView().findViewById(R.id.img_restore);
        imgZoom = (ImageView) getView().findViewById(R.id.img_zoom);
        imgReset = (ImageView) getView().findViewById(R.id.img_reset);

        txtEraser = (TextView) getView().findViewById(R.id.tv_eraser);
        txtAuto = (TextView) getView().findViewById(R.id.tv_auto);
        txtLasso = (TextView) getView().findViewById(R.id.tv_lasso);
        txtRestore = (TextView) getView().findViewById(R.id.tv_restore);
        txtZoom = (TextView) getView().findViewById(R.id.tv_zoom);
        txtReset = (TextView) getView().findViewById(R.id.tv_reset);
    }

    @Override
    public void onClick(View view) {
        // Each tab reports through the ToolCallback method named after it. With no menu listener,
        // a tab click only moves the highlight and leaves the sub menu as it is.
        switch (view.getId()){
            // Eraser, lasso and restore all put an EraserToolsFragment carrying eraserCallback
            // into sub_menu. They differ only in the listener method they call and the tab they
            // highlight.
            case R.id.btn_eraser: {
                highlightEraser();
                if(menuListener != null) {
                    menuListener.onEraser();
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.sub_menu, EraserToolsFragment.newInstance(eraserCallback))
                            .commit();
                }
                break;
            }

            // Auto is the only tab that swaps in AutoToolFragment, and it hands over autoCallback.
            case R.id.btn_auto: {
                highlightAuto();
                if(menuListener != null) {
                    menuListener.onAuto();
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.sub_menu, AutoToolFragment.newInstance(autoCallback))
                            .commit();
                }
                break;
            }

            case R.id.btn_lasso: {
                highlightLasso();
                if(menuListener != null) {
                    menuListener.onLasso();
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.sub_menu, EraserToolsFragment.newInstance(eraserCallback))
                            .commit();
                }
                break;
            }

            case R.id.btn_restore: {
                highlightRestore();
                if(menuListener != null) {
                    menuListener.onRestore();
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.sub_menu, EraserToolsFragment.newInstance(eraserCallback))
                            .commit();
                }
                break;
            }

            // Zoom builds EraserToolsFragment with the no-argument constructor, so this panel gets
            // no eraserCallback.
            case R.id.btn_zoom: {
                highlightZoom();
                if(menuListener != null) {
                    menuListener.onZoom();
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.sub_menu, new EraserToolsFragment())
                            .commit();
                }
                break;
            }

            // Reset calls no highlight method. Only its own icon and text switch to the pressed
            // look, so the tab that was selected stays highlighted and the sub menu stays as it
            // was.
            case R.id.btn_reset: {
                txtReset.setTextColor(getResources().getColor(R.color.txt_press));
                imgReset.setImageResource(R.drawable.ic_reset_all_press);

                // Only the "yes" button reaches the listener, as onReset. "No" just dismisses
                // the dialog.
                showDialog(getString(R.string.confirm), getString(R.string.reset_dialog), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // menuListener is read when yes is pressed, not when the dialog opens, so
                        // a listener set in between is the one that gets the call.
                        if (menuListener != null)
                            menuListener.onReset();
                    }
                }, getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }, getString(R.string.no));

                // Return the reset button to its normal look shortly after the press
                Handler handler = new Handler();
                // The runnable is posted on the thread that handled the click, which is the main
                // thread. It runs after 150 ms whether or not the dialog has been answered.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imgReset.setImageResource(R.drawable.ic_reset_all);
                        txtReset.setTextColor(getResources().getColor(R.color.txtColor));
                    }
                },150L);

                break;
            }

            default:
                break;
        }
    }

    /**
     * Each highlight method sets all six icons and all six text colors: its own tab gets the
     * pressed look and every other one the normal look. This way a switch never leaves two tabs
     * lit, and a reset press that is still showing is cleared as well.
     */
    private void highlightEraser() {
        imgEraser.setImageResource(R.drawable.ic_eraser_press);
        imgAuto.setImageResource(R.drawable.ic_auto);
        imgLasso.setImageResource(R.drawable.ic_lasso);
        imgRestore.setImageResource(R.drawable.ic_repair1);
        imgZoom.setImageResource(R.drawable.ic_zoom);
        imgReset.setImageResource(R.drawable.ic_reset_all);

        txtEraser.setTextColor(getResources().getColor(R.color.txt_press));
        txtAuto.setTextColor(getResources().getColor(R.color.txtColor));
        txtLasso.setTextColor(getResources().getColor(R.color.txtColor));
        txtRestore.setTextColor(getResources().getColor(R.color.txtColor));
        txtZoom.setTextColor(getResources().getColor(R.color.txtColor));
        txtReset.setTextColor(getResources().getColor(R.color.txtColor));
    }

    /**
     * Same pattern as highlightEraser, with auto as the pressed tab.
     */
    private void highlightAuto() {
        imgEraser.setImageResource(R.drawable.ic_eraser);
        imgAuto.setImageResource(R.drawable.ic_auto_press);
        imgLasso.setImageResource(R.drawable.ic_lasso);
        imgRestore.setImageResource(R.drawable.ic_repair1);
        imgZoom.setImageResource(R.drawable.ic_zoom);
        imgReset.setImageResource(R.drawable.ic_reset_all);

        txtEraser.setTextColor(getResources().getColor(R.color.txtColor));
        txtAuto.setTextColor(getResources().getColor(R.color.txt_press));
        txtLasso.setTextColor(getResources().getColor(R.color.txtColor));
        txtRestore.setTextColor(getResources().getColor(R.color.txtColor));
        txtZoom.setTextColor(getResources().getColor(R.color.txtColor));
        txtReset.setTextColor(getResources().getColor(R.color.txtColor));
    }

    /**
     * Same pattern, with lasso pressed.
     */
    private void highlightLasso() {
        imgEraser.setImageResource(R.drawable.ic_eraser);
        imgAuto.setImageResource(R.drawable.ic_auto);
        imgLasso.setImageResource(R.drawable.ic_lasso_press);
        imgRestore.setImageResource(R.drawable.ic_repair1);
        imgZoom.setImageResource(R.drawable.ic_zoom);
        imgReset.setImageResource(R.drawable.ic_reset_all);

        txtEraser.setTextColor(getResources().getColor(R.color.txtColor));
        txtAuto.setTextColor(getResources().getColor(R.color.txtColor));
        txtLasso.setTextColor(getResources().getColor(R.color.txt_press));
        txtRestore.setTextColor(getResources().getColor(R.color.txtColor));
        txtZoom.setTextColor(getResources().getColor(R.color.txtColor));
        txtReset.setTextColor(getResources().getColor(R.color.txtColor));
    }

    /**
     * Restore's normal icon is ic_repair1 in every highlight method, while its pressed icon is
     * ic_repair_press.
     */
    private void highlightRestore() {
        imgEraser.setImageResource(R.drawable.ic_eraser);
        imgAuto.setImageResource(R.drawable.ic_auto);
        imgLasso.setImageResource(R.drawable.ic_lasso);
        imgRestore.setImageResource(R.drawable.ic_repair_press);
        imgZoom.setImageResource(R.drawable.ic_zoom);
        imgReset.setImageResource(R.drawable.ic_reset_all);

        txtEraser.setTextColor(getResources().getColor(R.color.txtColor));
        txtAuto.setTextColor(getResources().getColor(R.color.txtColor));
        txtLasso.setTextColor(getResources().getColor(R.color.txtColor));
        txtRestore.setTextColor(getResources().getColor(R.color.txt_press));
        txtZoom.setTextColor(getResources().getColor(R.color.txtColor));
        txtReset.setTextColor(getResources().getColor(R.color.txtColor));
    }

    /**
     * Same pattern, with zoom pressed and reset back to its normal icon and color.
     */
    private void highlightZoom() {
        imgEraser.setImageResource(R.drawable.ic_eraser);
        imgAuto.setImageResource(R.drawable.ic_auto);
        imgLasso.setImageResource(R.drawable.ic_lasso);
        imgRestore.setImageResource(R.drawable.ic_repair1);
        imgZoom.setImageResource(R.drawable.ic_zoom_press);
        imgReset.setImageResource(R.drawable.ic_reset_all);

        txtEraser.setTextColor(getResources().getColor(R.color.txtColor));
        txtAuto.setTextColor(getResources().getColor(R.color.txtColor));
        txtLasso.setTextColor(getResources().getColor(R.color.txtColor));
        txtRestore.setTextColor(getResources().getColor(R.color.txtColor));
        txtZoom.setTextColor(getResources().getColor(R.color.txt_press));
        txtReset.setTextColor(getResources().getColor(R.color.txtColor));
    }
}
