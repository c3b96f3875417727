// Stand-in for easeui's Picture: a picture address that Glide loads as a URL.
package com.hyphenate.easeui.utils;

import com.bumptech.glide.load.model.GlideUrl;

public class Picture extends GlideUrl {
    public Picture(String url) {
        super(url);
    }
}
