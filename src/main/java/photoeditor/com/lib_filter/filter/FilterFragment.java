/*
 * Shows a bitmap, lets the user pick a filter from ten tabbed groups, previews the result and
 * hands a copy of it to a listener on save. newInstance supplies the bitmap and the listener, and
 * onViewCreated then builds the screen in a fixed order. Selecting a filter reloads that tab's
 * group, builds the filter, and applies it to sourceBitmap through FilterApplier. FilterCallback
 * then stores the output in currentBitmap, which the save button copies before popping the back
 * stack.
 */
package photoeditor.com.lib_filter.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import photoeditor.com.lib_filter.R;
import photoeditor.com.lib_filter.filter.callback.FilterResultListener;
import photoeditor.com.lib_filter.filter.gpu.FilterApplier;
import photoeditor.com.lib_filter.filter.gpu.FilterCodeTable;
import photoeditor.com.lib_filter.filter.gpu.FilterItem;
import photoeditor.com.lib_filter.filter.gpu.FilterRepository;
import photoeditor.com.lib_filter.filter.listener.OnDoneListener;
import photoeditor.com.lib_filter.filter.model.FilterEntry;
import photoeditor.com.lib_filter.filter.model.FilterTab;
import photoeditor.com.lib_filter.filter.selection.FilterSelection.OnFilterSelectedListener;
import photoeditor.com.lib_filter.filter.ui.adapter.FilterTabAdapter;

public class FilterFragment extends Fragment implements View.OnClickListener, FilterTabAdapter.OnTabSelectedListener, OnFilterSelectedListener {

    /**
     * Called from onClick with a newly drawn copy of currentBitmap, just before the fragment pops
     * itself.
     */
    public interface OnSaveListener {
        void onSave(Bitmap resultBitmap);
    }

    private RecyclerView recyclerView;
    private ImageView previewView;
    private RelativeLayout contentLayout;
    private ImageView exitButton;
    private LinearLayoutCompat saveButton;
    /**
     * Kept by reference from newInstance; every filter is applied to this bitmap, so one filter
     * replaces another rather than stacking on it.
     */
    private Bitmap sourceBitmap;
    /**
     * What the preview shows and what save copies: sourceBitmap until a filter result arrives.
     */
    private Bitmap currentBitmap;
    private OnSaveListener saveListener;
    private AdView adView;
    /**
     * Reassigned by loadFilterGroup and onFilterSelected, so it holds whichever group was loaded
     * last.
     */
    private FilterRepository filterLoader;
    /**
     * Replaced with a new list for each tab in buildTabList, so after the build it holds only the
     * last group's entries.
     */
    List<FilterEntry> filterItems;
    private ArrayList<FilterTab> tabList;
    private FilterTabAdapter adapter;
    /**
     * Set in onFilterSelected just before applyFilter reads its filter type.
     */
    private FilterItem selectedFilter;
    private Map<Integer, ArrayList<FilterItem>> filterCache = new HashMap<>();
    /**
     * Replaced by each loadFilterGroup call; after buildTabList it holds group 9's items.
     */
    private ArrayList<FilterItem> filterList = new ArrayList<>();
    /**
     * Tab n uses entry n; filled by loadIconPaths before buildTabList reads indexes 0 to 9.
     */
    public ArrayList<String> iconPaths =new ArrayList<>();



    /**
     * Fields are set directly rather than through an arguments Bundle, and the bitmap is stored as
     * given, not copied here.
     */
    public static FilterFragment newInstance(Bitmap bitmap, OnSaveListener listen) {
        FilterFragment frag = new FilterFragment();
        frag.sourceBitmap = bitmap;
        frag.saveListener = listen;
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_filter, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the soft keyboard hidden while this screen is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Order matters: loadIconPaths must run before setupRecycler, whose tab build reads
        // iconPaths, and bindViews must run before showSourceImage and setupRecycler, which use
        // previewView and recyclerView.
        initImageLoader();
        loadIconPaths();
        bindViews();



        setupAd();
        showSourceImage();
        setupRecycler();

    }

    /**
     * Shows the unfiltered image and makes it the save candidate until a filter result replaces
     * it.
     */
    private void showSourceImage() {
        previewView.setImageBitmap(sourceBitmap);
        currentBitmap = sourceBitmap;

    }
    /**
     * Puts every item of group groupIndex into a new filterList, read from a new FilterRepository
     * in index order 0 to getCount()-1; a group whose count is 0 leaves the list empty.
     */
    private void loadFilterGroup(int groupIndex) {
        filterList = new ArrayList<FilterItem>();
        filterList.clear();
        filterLoader = new FilterRepository(getContext(), groupIndex, "");
        int totalCount = filterLoader.getCount();
        for (int i=0; i<totalCount; i++) {
            filterList.add((FilterItem) filterLoader.getItem(i));
        }
    }

    private void setupAd() {
        // Needs the layout to contain adView_filter; onDestroyView releases this view.
        adView = (AdView) getView().findViewById(R.id.adView_filter);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroyView() {
        // Releases the ad view before the view hierarchy is torn down.
        adView.destroy();
        super.onDestroyView();
    }

    private void setupRecycler() {
        tabList = buildTabList();
        // buildTabList has already run on the line above, so the filterList passed here is the
        // list loaded for group 9.
        adapter = new FilterTabAdapter(getActivity(), tabList, filterList)
                .setOnTabSelectedListener(this);
        adapter.setOnFilterSelectedListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    private void bindViews() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycle_filter);
        previewView = (ImageView) getView().findViewById(R.id.img_filter);
        contentLayout = (RelativeLayout) getView().findViewById(R.id.content_main_filter);
        exitButton = (ImageView) getView().findViewById(R.id.btn_filter_exit);
        saveButton = (LinearLayoutCompat) getView().findViewById(R.id.btn_filter_save);
        exitButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @NonNull
    private ArrayList<FilterTab> buildTabList() {
        ArrayList<FilterTab> build = new ArrayList<>();

        for(int n =0; n<=9; n++) {

            // A new list for each tab, so every FilterTab keeps its own entries.
            filterItems =new ArrayList<>();
            switch (n) {
                case 0:
                    loadFilterGroup(0);
                    for (int i = 0; i < filterList.size(); i++) {
                        FilterEntry filterItem = new FilterEntry();
                        filterItem.setFilter(filterList.get(i));
                        filterItems.add(filterItem);

                    }break;
                case 1:
                    loadFilterGroup(1);
                    for (int i = 0; i < filterList.size(); i++) {
                        FilterEntry filterItem = new FilterEntry();
                        filterItem.setFilter(filterList.get(i));
                        filterItems.add(filterItem);

                    }break;
                case 2:
                    loadFilterGroup(2);
                    for (int i = 0; i < filterList.size(); i++) {
                        FilterEntry filterItem = new FilterEntry();
                        filterItem.setFilter(filterList.get(i));
                        filterItems.add(filterItem);

                    }break;
                case 3:
                    loadFilterGroup(3);
                    for (int i = 0; i < filterList.size(); i++) {
                        FilterEntry filterItem = new FilterEntry();
                        filterItem.setFilter(filterList.get(i));
                        filterItems.add(filterItem);

                    }break;
                case 4:
                    loadFilterGroup(4);
                    for (int i = 0; i < filterList.size(); i++) {
                        FilterEntry filterItem = new FilterEntry();
                        filterItem.setFilter(filterList.get(i));
                        filterItems.add(filterItem);

                    }break;
                case 5:
                    loadFilterGroup(5);
                    for (int i = 0; i < filterList.size(); i++) {
                        FilterEntry filterItem = new FilterEntry();
                        filterItem.setFilter(filterList.get(i));
                        filterItems.add(filterItem);

                    }break;
                case 6:
                    loadFilterGroup(6);
                    for (int i = 0; i < filterList.size(); i++) {
                        FilterEntry filterItem = new FilterEntry();
                        filterItem.setFilter(filterList.get(i));
                        filterItems.add(filterItem);

                    }break;
                case 7:
                    loadFilterGroup(7);
                    for (int i = 0; i < filterList.size(); i++) {
                        FilterEntry filterItem = new FilterEntry();
                        filterItem.setFilter(filterList.get(i));
                        filterItems.add(filterItem);

                    }break;
                case 8:
                    loadFilterGroup(8);
                    for (int i = 0; i < filterList.size(); i++) {
                        FilterEntry filterItem = new FilterEntry();
                        filterItem.setFilter(filterList.get(i));
                        filterItems.add(filterItem);

                    }break;
                case 9:
                    loadFilterGroup(9);
                    for (int i = 0; i < filterList.size(); i++) {
                        FilterEntry filterItem = new FilterEntry();
                        filterItem.setFilter(filterList.get(i));
                        filterItems.add(filterItem);

                    }break;

            }
            FilterTab filterTab= new FilterTab();
            filterTab.setEntries(filterItems);
            filterTab.setIconPath(iconPaths.get(n));
            build.add(filterTab);
        }
        return build;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle bundle) {
        super.onViewStateRestored(bundle);
        // The adapter was created in onViewCreated, which runs before this callback; bundle is
        // null on first creation and is passed on as is.
        adapter.restoreState(bundle);
    }

    /**
     * Required by the adapter's tab listener; switching tabs needs no work here.
     */
    @Override
    public void onTabSelected(int tab) {

    }

    @Override
    public void onTabReset(int tab) {

    }

    @Override
    public void onFilterSelected(int tab, int filter) {

        filterLoader = new FilterRepository(getContext(),tab, "");
        selectedFilter = (FilterItem) filterLoader.getItem(filter);

         applyFilter(new OnDoneListener() {
             @Override
             public void onDone() {

             }
         });
    }

    /**
     * Receives the filter output, runs the done listener first, then makes the result both the
     * current and the displayed bitmap, so a later save copies the filtered image.
     */
    class FilterCallback implements FilterResultListener {
        private OnDoneListener callback;
        FilterCallback(OnDoneListener done) {
            this.callback = done;
        }
        @Override
        public void onResult(Bitmap result) {
            callback.onDone();
            currentBitmap = result;
            previewView.setImageBitmap(result);
        }
    }

    /**
     * Does nothing when sourceBitmap is null or recycled, leaving the preview as it was; otherwise
     * it builds the filter from selectedFilter's type and applies it to the original, not to
     * currentBitmap.
     */
    private void applyFilter(OnDoneListener callback) {
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            FilterApplier.apply(sourceBitmap, FilterCodeTable.createFilter(getActivity(), selectedFilter.getFilterType()), new FilterCallback(callback));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_filter_exit) {
            // Leaving through exit drops any filter result; the save listener is not called.
            getActivity().getSupportFragmentManager().popBackStack();
        } else if (id == R.id.btn_filter_save && currentBitmap != null) {
            // Saving draws currentBitmap onto a new ARGB_8888 bitmap, so the listener receives its
            // own copy rather than the preview's bitmap. A fragment the system rebuilt has no
            // bitmap, so there save does nothing and the fragment stays open.
            Bitmap bitmap = Bitmap.createBitmap(currentBitmap.getWidth(),
                    currentBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            // Drawing at the origin with a default Paint gives a pixel copy the same size as
            // currentBitmap.
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(currentBitmap, 0, 0, new Paint());
            // If saveListener is null, the copy is made but not delivered, and the fragment stays
            // open.
            if (bitmap != currentBitmap && bitmap != null && !bitmap.isRecycled() && saveListener != null) {
                saveListener.onSave(bitmap);
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * init icon paths to draw icons that show in tab
     */
    public void loadIconPaths(){
        // Clearing first keeps exactly ten entries if this runs again; count 3, for example, gives
        // "filter/icon/f3.png".
        iconPaths.clear();
        for (int count=0; count<=9;count++){
           iconPaths.add("filter/icon/f" + count +".png");

        }
    }

    /**
     * Sets up the global ImageLoader each time the view is created: a 200 ms fade-in, no disk or
     * memory caching by default, thread priority 3, and LIFO ordering so the newest request is
     * loaded first.
     */
    private void initImageLoader() {


        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(200))
                .cacheOnDisk(false).cacheInMemory(false)
                .build();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getActivity());
        builder.threadPriority(3);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        builder.defaultDisplayImageOptions(options);
        ImageLoader.getInstance().init(builder.build());


    }

}
