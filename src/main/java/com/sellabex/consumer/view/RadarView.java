/*
 * Applies a fixed set of display settings to XRadarView in each constructor. The settings are
 * applied after the base constructor has handled any XML attributes.
 */
package com.sellabex.consumer.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.telvavio.baselib.view.XRadarView;

public class RadarView extends XRadarView {
    public RadarView(Context context) {
        super(context);
        initDefaults();
    }

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    private void initDefaults() {
        // The settings are five layers and a count of five. Border, polygon, radius lines and text
        // are on; points, animation and shade are off.
        setColors(null);

        setEnabledBorder(true);
        setEnabledShowPoint(false);
        setEnabledPolygon(true);
        setEnabledRadius(true);
        setEnabledText(true);
        setEnabledAnimation(false);
        setLayerCount(5);
        setEnabledShade(false);
        setStartColor(-1);
        setCount(5);
    }
}
