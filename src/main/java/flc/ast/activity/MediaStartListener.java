/*
 * Callback type receiving one media entity, the media list, selected paths and a position.
 */
package flc.ast.activity;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

public interface MediaStartListener {

    void start(SelectMediaEntity entity, List<SelectMediaEntity> mediaList, List<String> selectedList, int position);
}
