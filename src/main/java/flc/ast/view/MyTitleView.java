/*
 * Builds a title bar by inflating a fixed layout into itself, keeping references to its text and
 * icon views, and routing clicks on the back icon, right icon and right text to listener fields.
 * XML attributes then set the divider colour, texts, text colours, sizes and icons, each only when
 * given. The public setters change the same views afterwards.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import flc.ast.R;

import java.util.ArrayList;

import title.TitleItem;

/**
 * @ClassName: MyTitleView
 * @Description: 自定义TitleView
 */
public class MyTitleView extends ConstraintLayout {

    /**
     * 左边点击事件
     */
    public View.OnClickListener backClickListener;

    /**
     * 右边点击事件
     */
    public View.OnClickListener rightClickListener;

    /**
     * 右边标题点击事件
     */
    public View.OnClickListener rightTitleClickListener;

    /**
     * 中间标题
     */
    public final AppCompatTextView tvTitle;

    /**
     * 左边标题
     */
    public final AppCompatTextView tvLeftTitle;

    /**
     * 右边标题
     */
    public final AppCompatTextView tvRightTitle;

    /**
     * 左图标
     */
    public final AppCompatImageView ivLeft;

    /**
     * 标题图标
     */
    public final AppCompatImageView ivTitle;

    /**
     * 右图标
     */
    public final AppCompatImageView ivRight;

    /**
     * 左上角返回图标
     */
    public final AppCompatImageView ivBack;

    public MyTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        ArrayList<Object> list = new ArrayList<>();

        // Passing this as the root attaches the layout's views to this view, so the findViewById
        // calls below must come after it.
        inflate(context, R.layout.layout_title, this);


        tvLeftTitle = findViewById(R.id.tvTitleLeft);
        tvTitle = findViewById(R.id.tvTitle);
        tvRightTitle = findViewById(R.id.tvRight);
        ivLeft = findViewById(R.id.ivLeft);
        ivTitle = findViewById(R.id.ivTitle);
        ivRight = findViewById(R.id.ivRight);
        ivBack = findViewById(R.id.ivTitleBack);

        AppCompatImageView lineView = findViewById(R.id.lineView);
        // Each handler reads its listener field at click time, so listeners can be set or replaced
        // after construction, and a null field makes the click do nothing.
        ivBack.setOnClickListener(v -> {
            if (backClickListener != null) {
                backClickListener.onClick(v);
            }
        });
        ivRight.setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onClick(v);
            }
        });
        tvRightTitle.setOnClickListener(v -> {
            if (rightTitleClickListener != null) {
                rightTitleClickListener.onClick(v);
            }
        });


        // Must be recycled once all attributes are read, which the end of the constructor does.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTitleView);

        //底部分割线颜色
        int dividerLineColor = typedArray.getColor(R.styleable.MyTitleView_mtLineColor, -1);

        // -1 marks an unset colour, but as a colour int it is opaque white, so white given in XML
        // is treated as unset and the layout's own colour stays.
        if (dividerLineColor != -1) {
            lineView.setBackgroundColor(dividerLineColor);
        }

        // An absent text attribute yields null, which leaves the view showing empty text.
        tvLeftTitle.setText(typedArray.getString(R.styleable.MyTitleView_mtLeftText));
        tvTitle.setText(typedArray.getString(R.styleable.MyTitleView_mtTitle));
        tvRightTitle.setText(typedArray.getString(R.styleable.MyTitleView_mtRightText));

        //左标题颜色
        int leftTitleColor = typedArray.getColor(R.styleable.MyTitleView_mtLeftTextColor, -1);
        //标题颜色
        int titleColor = typedArray.getColor(R.styleable.MyTitleView_mtTitleColor, -1);
        //右标题颜色
        int rightTitleColor = typedArray.getColor(R.styleable.MyTitleView_mtRightTextColor, -1);

        if (leftTitleColor != -1) {
            tvLeftTitle.setTextColor(leftTitleColor);
        }

        if (titleColor != -1) {
            tvTitle.setTextColor(titleColor);
        }

        if (rightTitleColor != -1) {
            tvRightTitle.setTextColor(rightTitleColor);
        }

        // getDimension returns pixels while setTextSize(float) expects sp, so each size is divided
        // by density: 18sp at density 3 and font scale 1 reads as 54 px and is passed back as 18.
        float sp = getResources().getDisplayMetrics().density;


        float leftTitleSize = typedArray.getDimension(R.styleable.MyTitleView_mtLeftTextSize, -1);
        float titleSize = typedArray.getDimension(R.styleable.MyTitleView_mtTitleSize, -1);
        float rightTitleSize = typedArray.getDimension(R.styleable.MyTitleView_mtRightTextSize, -1);

        if (leftTitleSize != -1) {
            tvLeftTitle.setTextSize(leftTitleSize / sp);
        }

        if (titleSize != -1) {
            tvTitle.setTextSize(titleSize / sp);
        }

        if (rightTitleSize != -1) {
            tvRightTitle.setTextSize(rightTitleSize / sp);
        }

        // Icons from XML replace the layout's images only when the attribute is present.
        int backIconId = typedArray.getResourceId(R.styleable.MyTitleView_mtBackIcon, -1);

        if (backIconId != -1) {
            ivBack.setImageResource(backIconId);
        }

        int rightIconId = typedArray.getResourceId(R.styleable.MyTitleView_mtRightIcon, -1);

        if (rightIconId != -1) {
            ivRight.setImageResource(rightIconId);
        }

        int leftIconId = typedArray.getResourceId(R.styleable.MyTitleView_mtLeftIcon, -1);

        if (leftIconId != -1) {
            ivLeft.setImageResource(leftIconId);
        }

        int titleIconId = typedArray.getResourceId(R.styleable.MyTitleView_mtTitleIcon, -1);

        if (titleIconId != -1) {
            ivTitle.setImageResource(titleIconId);
        }

        list.add(new TitleItem());

        typedArray.recycle();
    }

    public int getCurrentState() {
        return 0;
    }

    /**
     * Exposes the back icon so callers can change it directly, for example its visibility.
     */
    public AppCompatImageView getIvBackView() {
        return ivBack;
    }


    /**
     * Only stores the listener; the handler set in the constructor calls it.
     */
    public void setClickIvBackListener(OnClickListener listener) {
        backClickListener = listener;
    }

    public void setClickIvRightListener(OnClickListener listener) {
        rightClickListener = listener;
    }

    public void setClickTvRightTitleListener(OnClickListener listener) {
        rightTitleClickListener = listener;
    }

    /**
     * Replaces the back icon set from XML or from the layout.
     */
    public void setIvBackDrawableResId(int resId) {
        ivBack.setImageResource(resId);
    }

    public void setIvLeftDrawableResId(int resId) {
        ivLeft.setImageResource(resId);
    }

    public void setIvRightDrawableResId(int resId) {
        ivRight.setImageResource(resId);
    }

    public void setIvTitleDrawableResId(int resId) {
        ivTitle.setImageResource(resId);
    }

    /**
     * The int text overloads treat the argument as a string resource id, so a value that is not
     * one throws Resources.NotFoundException.
     */
    public void setTvLeftTitle(int resIdString) {
        tvLeftTitle.setText(resIdString);
    }

    public void setTvLeftTitle(String string) {
        tvLeftTitle.setText(string);
    }

    public void setTvLeftTitleColor(int color) {
        tvLeftTitle.setTextColor(color);
    }

    /**
     * parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException on
     * text it cannot parse; the same holds for the other string colour setters.
     */
    public void setTvLeftTitleColor(String color) {
        tvLeftTitle.setTextColor(Color.parseColor(color));
    }

    public void setTvRightTitle(int resIdString) {
        tvRightTitle.setText(resIdString);
    }

    public void setTvRightTitle(String string) {
        tvRightTitle.setText(string);
    }

    public void setTvRightTitleColor(int color) {
        tvRightTitle.setTextColor(color);
    }

    public void setTvRightTitleColor(String color) {
        tvRightTitle.setTextColor(Color.parseColor(color));
    }

    public void setTvTitle(int resIdString) {
        tvTitle.setText(resIdString);
    }

    public void setTvTitle(String string) {
        tvTitle.setText(string);
    }

    /**
     * Takes a colour int, not a colour resource id.
     */
    public void setTvTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTvTitleColor(String color) {
        tvTitle.setTextColor(Color.parseColor(color));
    }
}
