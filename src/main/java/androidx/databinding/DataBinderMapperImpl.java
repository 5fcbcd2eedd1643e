/*
 * Builds data bindings by reflection from a fixed table. The static block fills ENTRIES through
 * put, once, when the class loads, and nothing shown changes it afterwards. getDataBinder looks up
 * the layout's entry and finds each listed view id under the root view. It then passes the
 * component, the root and those views, in table order, to the impl's first public constructor.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Constructor;

import flc.ast.R;
import flc.ast.databinding.*;

/**
 * The app's layout -> binding mapper (what the data-binding compiler would generate).
 * Each entry: layout id, the *BindingImpl class, and the view ids passed to its public constructor
 * after (DataBindingComponent, View root), in constructor-parameter order. Impls whose public
 * constructor is (DataBindingComponent, View) find their views themselves (mapBindings + binding_N tags).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * One mapping: the binding class to create and the view ids to look up, in the order its
     * constructor expects them after the component and root arguments.
     */
    private static final class Entry {
        final Class<? extends ViewDataBinding> impl;
        final int[] viewIds;

        Entry(Class<? extends ViewDataBinding> impl, int[] viewIds) {
            this.impl = impl;
            this.viewIds = viewIds;
        }
    }

    /**
     * Keyed by layout id with int keys. Registering the same layout twice would keep only the
     * entry put last.
     */
    private static final SparseArray<Entry> ENTRIES = new SparseArray<>();

    /**
     * With no ids given, the varargs produce an empty array rather than null, so getDataBinder's
     * lookup loop just adds no arguments.
     */
    private static void put(int layoutId, Class<? extends ViewDataBinding> impl, int... viewIds) {
        ENTRIES.put(layoutId, new Entry(impl, viewIds));
    }

    static {
        // The ids must follow the impl constructor's parameter order. A swapped or missing id
        // would make newInstance fail or hand the wrong view to a binding field.
        put(R.layout.activity_collection, ActivityCollectionBindingImpl.class,
                R.id.container, R.id.recyclerView, R.id.titleView);
        put(R.layout.activity_more_explanations, ActivityMoreExplanationsBindingImpl.class,
                R.id.container, R.id.refreshLayout, R.id.rvMore, R.id.titleView);
        put(R.layout.activity_more_files, ActivityMoreFilesBindingImpl.class,
                R.id.container, R.id.rvHistory, R.id.titleView);
        put(R.layout.activity_select, ActivitySelectBindingImpl.class,
                R.id.container, R.id.rvSelect, R.id.selectRecyclerView, R.id.titleView, R.id.submitText);
        put(R.layout.activity_video_cropping, ActivityVideoCroppingBindingImpl.class,
                R.id.cutView, R.id.ivCancel, R.id.ivConfirm, R.id.rotateIndicator, R.id.scaleIndicator, R.id.ivPlay,
                R.id.rotatePanel, R.id.rvCut, R.id.seekBar, R.id.titleView, R.id.tvCurrentTime, R.id.tvMirror,
                R.id.tvRotate, R.id.tvRotate180, R.id.tvRotate270, R.id.tvRotate90, R.id.tvScale, R.id.tvTotalTime,
                R.id.videoView);
        put(R.layout.activity_video_filter, ActivityVideoFilterBindingImpl.class,
                R.id.ivPlay, R.id.rvFilter, R.id.seekBar, R.id.titleView, R.id.tvCurrentTime, R.id.tvTotalTime,
                R.id.videoView);
        put(R.layout.activity_video_format, ActivityVideoFormatBindingImpl.class,
                R.id.container, R.id.ivPlay, R.id.seekBar, R.id.titleView, R.id.tv3gp, R.id.tvAvi, R.id.tvCurrentTime,
                R.id.tvMkv, R.id.tvMov, R.id.tvMp4, R.id.tvTotalTime, R.id.videoView);
        put(R.layout.activity_video_speed, ActivityVideoSpeedBindingImpl.class,
                R.id.ivPlay, R.id.seekBar, R.id.titleView, R.id.tvCurrentTime, R.id.tvSpeed05, R.id.tvSpeed15,
                R.id.tvSpeed2, R.id.tvTotalTime, R.id.videoView);
        put(R.layout.activity_video_splicing, ActivityVideoSplicingBindingImpl.class,
                R.id.ivAdd, R.id.ivPlay, R.id.rvVideo, R.id.seekBar, R.id.titleView, R.id.tvCurrentTime,
                R.id.tvTotalTime, R.id.videoView);
        put(R.layout.activity_video_upend, ActivityVideoUpendBindingImpl.class,
                R.id.ivPlay, R.id.seekBar, R.id.titleView, R.id.tvCurrentTime, R.id.tvNewVideo, R.id.tvOldVideo,
                R.id.tvTotalTime, R.id.videoView);
        put(R.layout.activity_web_details, ActivityWebDetailsBindingImpl.class,
                R.id.container, R.id.iconView, R.id.webTitleView, R.id.nameText, R.id.webView);
        put(R.layout.activity_search, ActivitySearchBindingImpl.class,
                R.id.etSearch, R.id.recyclerView, R.id.refreshLayout, R.id.titleView, R.id.tvEmpty);
        put(R.layout.activity_home, ActivityHomeBindingImpl.class,
                R.id.fragmentContainer, R.id.tabBar);
        put(R.layout.dialog_collection, DialogCollectionBindingImpl.class,
                R.id.firstText, R.id.secondText);
        put(R.layout.dialog_file_management, DialogFileManagementBindingImpl.class,
                R.id.firstText, R.id.secondText, R.id.thirdText, R.id.fourthText);
        put(R.layout.fragment_2, Fragment2BindingImpl.class,
                R.id.iv_help_web, R.id.tvHelpName, R.id.tvHelpDate);
        put(R.layout.fragment_3, Fragment3BindingImpl.class,
                R.id.container, R.id.fl_clip, R.id.fl_splicing, R.id.tv_mostFile, R.id.fl_cut, R.id.fl_speed,
                R.id.fl_filter, R.id.rvHistory, R.id.fl_cropping);
        put(R.layout.fragment_home_fail, FragmentHomeFailBindingImpl.class,
                R.id.coordinatorLayout);
        put(R.layout.fragment_tab, FragmentTabBindingImpl.class,
                R.id.recyclerView);
        put(R.layout.item_home1, ItemHome1BindingImpl.class,
                R.id.thumbImage, R.id.nameText);
        // No ids: these impls take only (DataBindingComponent, View) and find their views
        // themselves.
        put(R.layout.item_home2, ItemHome2BindingImpl.class);
        put(R.layout.item_home3, ItemHome3BindingImpl.class);
        put(R.layout.item_home_more, ItemHomeMoreBindingImpl.class);
        put(R.layout.item_select, ItemSelectBindingImpl.class);
        put(R.layout.item_select2, ItemSelect2BindingImpl.class);
        put(R.layout.my_tablayout, MyTablayoutBindingImpl.class,
                R.id.tabTextView);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout missing from the table yields null instead of an exception, so the caller gets
        // no binding.
        Entry entry = ENTRIES.get(layoutId);
        if (entry == null) {
            return null;
        }
        // Uses whichever public constructor the class reports first. The argument array below is
        // shaped for a constructor taking 2 + viewIds.length parameters.
        Constructor<?> ctor = entry.impl.getConstructors()[0];
        // Example: activity_collection lists three ids, so args has five slots: component, root,
        // container, recyclerView, titleView.
        Object[] args = new Object[2 + entry.viewIds.length];
        args[0] = bindingComponent;
        args[1] = view;
        for (int i = 0; i < entry.viewIds.length; i++) {
            // findViewById searches the root and its subtree. An id not found there gives null,
            // which is passed to the constructor as is.
            args[2 + i] = view.findViewById(entry.viewIds[i]);
        }
        try {
            return (ViewDataBinding) ctor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            // Reflective failures, including a constructor that throws, are rethrown unchecked
            // with the layout's resource entry name, so the crash names the layout.
            throw new RuntimeException("cannot bind layout " + view.getResources().getResourceEntryName(layoutId), e);
        }
    }
}
