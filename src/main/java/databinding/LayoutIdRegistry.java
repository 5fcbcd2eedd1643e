package databinding;

import java.util.HashMap;

public abstract class LayoutIdRegistry {
    /**
     * Public, static and mutable, so any caller can add or remove entries.
     */
    public static final HashMap<String, Integer> layoutIds;
    static {
        // Capacity 20 rounds up to a 32-slot table with threshold 24, so the twenty entries below
        // never trigger a resize.
        HashMap<String, Integer> hashMap = new HashMap<>(20);
        layoutIds = hashMap;
        // Values are fixed integers written out by hand; nothing here derives them, so they must
        // change with the layouts.
        hashMap.put("layout/activity_ve_audio_player_0", 2131558458);
        layoutIds.put("layout/activity_ve_show_gif_0", 2131558459);
        layoutIds.put("layout/activity_ve_video_edit_0", 2131558460);
        layoutIds.put("layout/dialog_ve_audio_rename_0", 2131558501);
        layoutIds.put("layout/fragment_ve_compress_operation_0", 2131558510);
        layoutIds.put("layout/fragment_ve_crop_operation_0", 2131558511);
        layoutIds.put("layout/fragment_ve_cut_operation_0", 2131558512);
        layoutIds.put("layout/fragment_ve_extract_audio_operation_0", 2131558513);
        layoutIds.put("layout/fragment_ve_filter_operation_0", 2131558514);
        layoutIds.put("layout/fragment_ve_fmt_convert_operation_0", 2131558515);
        layoutIds.put("layout/fragment_ve_gif_operation_0", 2131558516);
        layoutIds.put("layout/fragment_ve_merge_operation_0", 2131558517);
        layoutIds.put("layout/fragment_ve_reverse_operation_0", 2131558518);
        layoutIds.put("layout/fragment_ve_rotate_operation_0", 2131558519);
        layoutIds.put("layout/fragment_ve_speed_operation_0", 2131558520);
        layoutIds.put("layout/fragment_ve_video_play_0", 2131558521);
        layoutIds.put("layout/item_ve_audio_format_0", 2131559858);
        layoutIds.put("layout/item_ve_filter_0", 2131559859);
        layoutIds.put("layout/layout_ve_compress_file_info_0", 2131559867);
        layoutIds.put("layout/layout_ve_top_title_0", 2131559868);
    }
}
