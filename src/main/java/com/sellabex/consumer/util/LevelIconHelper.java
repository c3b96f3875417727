/*
 * Fills a container with one icon per level for an engineer or company. The count comes from
 * getLevelNum and the icon family from getLevelName, matched case-insensitively against STAR,
 * DIAMOND, CROWN and GOLDCROWN. Each icon comes from createLevelIcon, whose margin depends on
 * whether a name sits beside the icons. A count of zero hides the container.
 */
package com.sellabex.consumer.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellabex.consumer.R;
import com.sellabex.consumer.bean.orders.EngineerOrCompanyBean;

/**
 * 工程师等级显示
 */
public class LevelIconHelper {
    /**
     * 加载等级图标
     *
     * @param containerView 容器
     * @param bean          等级信息来源
     * @param hasName       是否带名字，用于布局的margin区分
     */
    public static void showLevelIcons(LinearLayout containerView, EngineerOrCompanyBean bean, boolean hasName) {
        // parseInt throws NumberFormatException for a null or non-numeric level number, before the
        // container is touched.
        int num = Integer.parseInt(bean.getLevelNum());
        String info = bean.getLevelName();

        // Clearing first means calling this again on the same container replaces the icons instead
        // of adding more.
        containerView.removeAllViews();

        if (num == 0) {
            containerView.setVisibility(View.GONE);
            return;
        }

        // A negative count or an unrecognised level name leaves the container visible but empty.
        containerView.setVisibility(View.VISIBLE);

        if ("STAR".equalsIgnoreCase(info)) {
            for (int i = 0; i < num; i++) {
                // Example: level number "3" with name "star" adds three icons from this drawable.
                containerView.addView(createLevelIcon(containerView.getContext(), R.drawable.icon_level_start, hasName));
            }
            return;
        }

        if ("DIAMOND".equalsIgnoreCase(info)) {
            for (int i = 0; i < num; i++) {
                containerView.addView(createLevelIcon(containerView.getContext(), R.drawable.icon_level_masonry, hasName));
            }
            return;
        }

        if ("CROWN".equalsIgnoreCase(info)) {
            for (int i = 0; i < num; i++) {
                containerView.addView(createLevelIcon(containerView.getContext(), R.drawable.icon_crown, hasName));
            }
            return;
        }

        if ("GOLDCROWN".equalsIgnoreCase(info)) {
            for (int i = 0; i < num; i++) {
                containerView.addView(createLevelIcon(containerView.getContext(), R.drawable.icon_level_crown, hasName));
            }
            return;
        }
    }

    private static ImageView createLevelIcon(Context context, int resId, boolean hasName) {
        ImageView iconView = new ImageView(context);
        // The icon height matches the container, and its width wraps the image.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Only one side gets the margin_10 gap: the left when a name is shown, the right
        // otherwise.
        if (hasName) {
            layoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.margin_10);
        } else {
            layoutParams.rightMargin = (int) context.getResources().getDimension(R.dimen.margin_10);
        }
        iconView.setLayoutParams(layoutParams);
        iconView.setImageResource(resId);
        return iconView;
    }
}
