/*
 * The page given to newInstance opens first. A page-change listener then keeps currentPath and
 * currentIndex in step with the visible photo, and every button acts on those two fields. The
 * adapter reads FileUtils2.images on each call for both the count and each page, so the list's
 * size and order decide the pages. Exit and delete both end by replacing content_main with a new
 * StudioFragment. Delete also reports to the target fragment first.
 */
package photoeditor.com.eraserapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import clear.background.image.eraser.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Collections;

import photoeditor.com.eraserapp.custom.mobile.HackyViewPager;
import photoeditor.com.eraserapp.utils.DebugLog;
import photoeditor.com.eraserapp.utils.FileUtils;
import photoeditor.com.eraserapp.utils.FileUtils2;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen pager over the shared FileUtils2.images list, with delete, gallery, share and exit
 * actions for the photo on screen.
 */
public class PhotoViewFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Used only as the starting page in onViewCreated.
     */
    private int position;
    /**
     * Updated together with currentPath in onPageSelected. Delete reads the index, while gallery
     * and share read the path.
     */
    private int currentIndex = 0;
    private String currentPath;

    private HackyViewPager pager;

    /**
     * position is kept in a field rather than in arguments, and it must be a valid index into
     * FileUtils2.images.
     */
    public static PhotoViewFragment newInstance(int position) {
        PhotoViewFragment fragment = new PhotoViewFragment();
        fragment.position = position;
        return fragment;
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
        return inflater.inflate(R.layout.fragment_photo_view, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        bindViews();
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(getActivity());
        pager.setAdapter(adapter);
        // The page listener is added after this call, so the fields for the opening page are set
        // by hand on the next lines.
        pager.setCurrentItem(position);
        currentPath = FileUtils2.images.get(position).getPath();
        currentIndex = position;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float pageOffset, int pageOffsetPixels) {

            }

            @Override
            public void onPageSelected(int page) {
                currentPath = FileUtils2.images.get(page).getPath();
                currentIndex = page;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void bindViews() {
        pager = (HackyViewPager) getView().findViewById(R.id.view_pager);
        getView().findViewById(R.id.btn_preview_delete).setOnClickListener(this);
        getView().findViewById(R.id.btn_preview_gallery).setOnClickListener(this);
        getView().findViewById(R.id.btn_preview_share).setOnClickListener(this);
        getView().findViewById(R.id.btn_preview_exit).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_preview_exit:

                DebugLog.log("btn_preview_exit");
                // Exit and delete pop the viewer's back-stack entry, so that back cannot bring the
                // old list again, then put a new StudioFragment in place.
                getActivity().getSupportFragmentManager().popBackStack();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_main, StudioFragment.newInstance())
                        .commit();
                break;
            case R.id.btn_preview_gallery:
                FileUtils2.openInGallery(getActivity(), new File(currentPath));
                break;

            case R.id.btn_preview_delete:
                showDialog(getString(R.string.confirm),getString(R.string.delete_image), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The photo at currentIndex is removed through the content resolver and
                        // then as a file, both by the same path. The index is read when yes is
                        // pressed.
                        FileUtils2.deleteImage(getActivity().getContentResolver(), FileUtils2.images.get(currentIndex).getPath());
                        FileUtils.deleteFile(getActivity(), FileUtils2.images.get(currentIndex).getPath());
                        Intent it = new Intent();

                        // The caller must have set a target fragment with setTargetFragment; it is
                        // sent request code 96 with an empty intent.
                        getTargetFragment().onActivityResult(96, Activity.RESULT_OK, it);

                        Toast.makeText(getActivity(), getString(R.string.delete_photo_success), Toast.LENGTH_SHORT).show();
                        getActivity().getSupportFragmentManager().popBackStack();
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.content_main, StudioFragment.newInstance())
                                .commit();
                    }
                }, getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, getString(R.string.no));


                break;
            case R.id.btn_preview_share:
                // A file:// Uri leaving the app throws FileUriExposedException from Android 7 on;
                // shareFiles hands it out through the app's FileProvider.
                FileUtils2.shareFiles(Collections.singletonList(new File(currentPath)), getActivity());
                break;
        }
    }

    /**
     * Creates one PhotoView for each position the pager asks for and removes it in destroyItem.
     * The page view itself serves as the key object, which isViewFromObject compares by identity.
     */
    class PhotoPagerAdapter extends PagerAdapter {
        private Context context;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        public PhotoPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Read fresh from the shared list on every call.
            return FileUtils2.images.size();
        }

        public View createPage(ViewGroup container, int position) {
            PhotoView page = new PhotoView(container.getContext());
            // ImageLoader loads the file into the page asynchronously, so a page can appear before
            // its image does.
            ImageLoader.getInstance().displayImage("file:///" + FileUtils2.images.get(position).getPath(), page);
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view so the container holds only the pages the pager is keeping.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
