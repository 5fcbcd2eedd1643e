// Stand-in for the maker's single-span item provider (stark.common.basic.adaptermutil): a provider for a
// full-row item type of its own (none of the project's items use it); it shows an empty view.
package stark.common.basic.adaptermutil;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    private final int type;

    public StkSingleSpanProvider(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        // kept apart from the view types of the project's providers
        return Integer.MIN_VALUE + type;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(new FrameLayout(parent.getContext()));
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {
    }
}
