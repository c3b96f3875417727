/*
 * Plain data holder for one camera size entry: an id, a name, a path, and a width and height in
 * pixels.
 */
package com.sellabex.consumer.achuanxin;

public class CameraSizeInfo {
    /**
     * 唯一标识
     */
    public int id;
    /**
     * 名称
     */
    public String name;
    /**
     * 路径
     */
    public String path;
    /**
     * 宽度
     */
    public int width;
    /**
     * 高度
     */
    public int height;
}
