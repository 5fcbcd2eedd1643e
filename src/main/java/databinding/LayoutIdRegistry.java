/*
 * Builds, once at class load, a lookup from layout tag strings to layout resource ids, covering
 * the audio player, GIF and video-edit screens, the per-operation fragments, two list items and
 * two shared layouts.
 */
package databinding;

import java.util.HashMap;

import flc.ast.R;

public abstract class LayoutIdRegistry {
    public static final HashMap<String, Integer> layoutIds;
    static {
        // The capacity of 20 matches the 20 entries; HashMap rounds it up to 32 buckets with a
        // threshold of 24, so all of them fit without a resize.
        layoutIds = new HashMap<>(20);
        // Each key is "layout/" plus the layout name plus "_0", so
        // "layout/activity_ve_audio_player_0" maps to R.layout.activity_ve_audio_player; a string
        // not listed here gives null from get.
        layoutIds.put("layout/activity_ve_audio_player_0", R.layout.activity_ve_audio_player);
        layoutIds.put("layout/activity_ve_show_gif_0", R.layout.activity_ve_show_gif);
        layoutIds.put("layout/activity_ve_video_edit_0", R.layout.activity_ve_video_edit);
        layoutIds.put("layout/dialog_ve_audio_rename_0", R.layout.dialog_ve_audio_rename);
        layoutIds.put("layout/fragment_ve_compress_operation_0", R.layout.fragment_ve_compress_operation);
        layoutIds.put("layout/fragment_ve_crop_operation_0", R.layout.fragment_ve_crop_operation);
        layoutIds.put("layout/fragment_ve_cut_operation_0", R.layout.fragment_ve_cut_operation);
        layoutIds.put("layout/fragment_ve_extract_audio_operation_0", R.layout.fragment_ve_extract_audio_operation);
        layoutIds.put("layout/fragment_ve_filter_operation_0", R.layout.fragment_ve_filter_operation);
        layoutIds.put("layout/fragment_ve_fmt_convert_operation_0", R.layout.fragment_ve_fmt_convert_operation);
        layoutIds.put("layout/fragment_ve_gif_operation_0", R.layout.fragment_ve_gif_operation);
        layoutIds.put("layout/fragment_ve_merge_operation_0", R.layout.fragment_ve_merge_operation);
        layoutIds.put("layout/fragment_ve_reverse_operation_0", R.layout.fragment_ve_reverse_operation);
        layoutIds.put("layout/fragment_ve_rotate_operation_0", R.layout.fragment_ve_rotate_operation);
        layoutIds.put("layout/fragment_ve_speed_operation_0", R.layout.fragment_ve_speed_operation);
        layoutIds.put("layout/fragment_ve_video_play_0", R.layout.fragment_ve_video_play);
        layoutIds.put("layout/item_ve_audio_format_0", R.layout.item_ve_audio_format);
        layoutIds.put("layout/item_ve_filter_0", R.layout.item_ve_filter);
        layoutIds.put("layout/layout_ve_compress_file_info_0", R.layout.layout_ve_compress_file_info);
        layoutIds.put("layout/layout_ve_top_title_0", R.layout.layout_ve_top_title);
    }
}
