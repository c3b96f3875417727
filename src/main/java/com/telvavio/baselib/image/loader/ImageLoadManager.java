package com.telvavio.baselib.image.loader;

/**
 * = ImageLoader
 */
public class ImageLoadManager extends ImageLoader {
}
