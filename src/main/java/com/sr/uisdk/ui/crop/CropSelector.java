/*
 * Tracks which side, corner or center of a crop rectangle is held and reshapes that rectangle
 * through a CropAnimator as drags arrive. The held part is one bitmask in edge: 1 left, 2 top, 4
 * right, 8 bottom, OR-ed into corners such as 3 for left-top, with 16 for the center and 0 for
 * none. selectAt maps a touch to that mask and stores it via selectEdge, and each later dragEdge
 * call moves the stored part. In corner mode only a corner, the center or nothing can be held.
 */
package com.sr.uisdk.ui.crop;

import android.graphics.RectF;

/**
 * 裁剪核心类<br/>
 * 含旋转图片操作
 *
 */
public class CropSelector {
    private CropAnimator animator;
    private boolean cornerMode = false;
    /**
     * Distance within which a touch counts as touching a side; setTolerance accepts only positive
     * values.
     */
    private float tolerance = 45;
    /**
     * Smallest width or height a side drag may leave, e.g. with right at 130 the left side stops
     * at 110.
     */
    private float minSide = 20;
    private int edge = 0;

    public CropSelector(RectF image, RectF crop, int rotation) {
        animator = new CropAnimator(rotation % 360, image, crop);
    }

    /**
     * 检测选中哪个边
     *
     * @param x 点的x方向坐标
     * @param y 点的y方向坐标
     * @return 选中的边
     */
    private int detectEdges(float x, float y) {
        int selection = 0;
        RectF crop = animator.getCropRect();

        float dxCrop1 = Math.abs(x - crop.left);
        float dxCrop2 = Math.abs(x - crop.right);

        float dyCrop1 = Math.abs(y - crop.top);
        float dyCrop2 = Math.abs(y - crop.bottom);

        // A point selects the left side when it lies within tolerance of it, inside the vertical
        // span widened by tolerance, and strictly nearer left than right; otherwise a near right
        // side gives 4. Example: left 100, right 300, top 60, bottom 200, tolerance 45, touch
        // (120, 50): dx 20 passes, 20 < 180, so 1.
        if (dxCrop1 <= tolerance && y + tolerance >= crop.top && y - tolerance <= crop.bottom && dxCrop1 < dxCrop2) {
            selection = 1;
        } else if (dxCrop2 <= tolerance && y + tolerance >= crop.top && y - tolerance <= crop.bottom) {
            selection = 4;
        }

        // The same test on top and bottom is OR-ed in, so the example's dy of 10 adds 2 and gives
        // corner 3; at most one horizontal and one vertical bit is set.
        if (dyCrop1 <= tolerance && x + tolerance >= crop.left && x - tolerance <= crop.right && dyCrop1 < dyCrop2) {
            selection |= 2;
        } else if (dyCrop2 <= tolerance && x + tolerance >= crop.left && x - tolerance <= crop.right) {
            selection |= 8;
        }

        return selection;
    }


    /**
     * 检查边的选择是否有效
     */
    public static boolean isValidSelection(int edge) {
        if (edge == 0) {
            return true;
        }

        if (isCenterEdge(edge)) {
            return true;
        }

        if (isEdge(edge)) {
            return true;
        }

        return isCorner(edge);
    }

    public void setCropRect(RectF crop) {
        animator.setCropRect(crop);
    }

    public RectF getCropRect() {
        return animator.getCropRect();
    }

    public RectF getImageRect() {
        return animator.getImageRect();
    }

    public int getEdge() {
        return edge;
    }

    public boolean isCornerMode() {
        return cornerMode;
    }

    /**
     * 初始化矩形
     */
    public void initRects(RectF image, RectF crop) {
        animator.setRects(0, crop, image);
    }

    /**
     * 拖动某个边，更新截图的区域
     *
     * @param dx 边的变化量
     * @param dy 边的变化量
     * @return true:当某个边被选中时
     */
    public boolean dragEdge(float dx, float dy) {
        if (edge == 0) {
            return false;
        }

        RectF c = animator.getCropRect();
        float minEdge = minSide;
        int edge = this.edge;
        // Center drags shift the whole rectangle and skip the size limits below.
        if (isCenterEdge(edge)) {
            //center drag
            animator.moveCrop(dx, dy);
            return true;
        }

        float deltaX = 0;
        if ((edge & 1) != 0) {
            // Each side's shift is clamped to keep at least minSide: left 100, right 130, minSide
            // 20 and dx 25 give min(125, 110) - 100 = 10.
            deltaX = Math.min(c.left + dx, c.right - minEdge) - c.left;
        }

        float deltaY = 0;
        if ((edge & 2) != 0) {
            deltaY = Math.min(c.top + dy, c.bottom - minEdge) - c.top;
        }

        if ((edge & 4) != 0) {
            deltaX = Math.max(c.right + dx, c.left + minEdge) - c.right;
        }

        if ((edge & 8) != 0) {
            deltaY = Math.max(c.bottom + dy, c.top + minEdge) - c.bottom;
        }

        // In corner mode the clamped delta is replaced by projection times unit, built with
        // FieldDescriptorBuilder.normalize and dot from the corner's diagonal, and resizeCorner
        // applies that shift while the opposite corner stays put.
        if (cornerMode) {
            //count corner and diagonal corner`s delta
            float[] corner = new float[]{c.left, c.bottom};
            float[] diagonalCorner = new float[]{c.right, c.top};
            // Corners 3 and 12 use the top-left to bottom-right diagonal, 6 and 9 keep the default
            // bottom-left to top-right one; the sign of the vector cancels in projection times
            // unit.
            if (edge == 3 || edge == 12) {
                corner[1] = c.top;
                diagonalCorner[1] = c.bottom;
            }

            float[] diagonalVector = new float[]{
                    corner[0] - diagonalCorner[0],
                    corner[1] - diagonalCorner[1]
            };

            float[] delta = new float[]{deltaX, deltaY};
            float[] unit = FieldDescriptorBuilder.normalize(diagonalVector);
            float projection = FieldDescriptorBuilder.dot(delta, unit);

            float projectionX = projection * unit[0];
            float projectionY = projection * unit[1];

            RectF newRect = resizeCorner(c, edge, projectionX, projectionY);
            animator.updateCropByCorner(newRect);
        } else {
            // Outside corner mode each flagged side takes its own clamped shift, so corner 6 moves
            // right and top independently.
            if ((edge & 1) != 0) {
                c.left += deltaX;
            }

            if ((edge & 2) != 0) {
                c.top += deltaY;
            }

            if ((edge & 4) != 0) {
                c.right += deltaX;
            }

            if ((edge & 8) != 0) {
                c.bottom += deltaY;
            }

            animator.updateCropByEdges(c);
        }

        return true;
    }

    /**
     * 点击某个点，选中对应的边
     *
     * @param x 点的x方向坐标
     * @param y 点的y方向坐标
     * @return true：选中有效的边
     */
    public boolean selectAt(float x, float y) {
        // detectEdges never yields 16, so the center can be held only through selectEdge(16).
        int edge = detectEdges(x, y);

        if (cornerMode) {
            edge = expandEdge(edge);
        }

        if (edge == 0) {
            return false;
        } else {
            return selectEdge(edge);
        }
    }

    /**
     * 选中某个边
     *
     * @param edge 要选中的边
     * @return true：选中有效的边
     */
    public boolean selectEdge(int edge) {
        // Accepts 0, 16, the four sides and the four corners; any other mask such as 5 throws.
        if (!isValidSelection(edge)) {
            throw new IllegalArgumentException("bad edge selected");
        }

        //only allow center and corners
        if (cornerMode && !isCorner(edge) && !isCenterEdge(edge) && edge != 0) {
            throw new IllegalArgumentException("bad corner selected");
        }

        this.edge = edge;
        return true;
    }

    public void setTolerance(float tolerance) {
        if (tolerance <= 0) {
            throw new IllegalArgumentException("Tolerance must be greater than zero");
        }

        this.tolerance = tolerance;
    }

    public void setMinSide(float minSide) {
        if (minSide <= 0) {
            throw new IllegalArgumentException("Min dide must be greater than zero");
        }

        this.minSide = minSide;
    }

    /**
     * 拖动边是否为中心边
     */
    public static boolean isCenterEdge(int edge) {
        return edge == 16;
    }

    public static boolean isCorner(int edge) {
        return edge == 3 || edge == 6 || edge == 12 || edge == 9;
    }

    public static boolean isEdge(int edge) {
        return edge == 1 || edge == 2 || edge == 4 || edge == 8;
    }


    private static RectF resizeCorner(RectF c, int edge, float dx, float dy) {
        // Each corner keeps the opposite corner fixed and shifts its own two coordinates by dx and
        // dy; any mask other than 3, 6, 9 or 12 returns null.
        if (edge == 12) {
            return new RectF(c.left, c.top, c.left + c.width() + dx, c.top + c.height() + dy);
        }

        if (edge == 9) {
            return new RectF(c.right - c.width() + dx, c.top, c.right, c.top + c.height() + dy);
        }

        if (edge == 3) {
            return new RectF(c.right - c.width() + dx, c.bottom - c.height() + dy, c.right, c.bottom);
        }

        if (edge == 6) {
            return new RectF(c.left, c.bottom - c.height() + dy, c.left + c.width() + dx, c.bottom);
        }

        return null;
    }

    /**
     * 将单边扩展为相邻的角
     */
    private static int expandEdge(int edge) {
        // Single sides map to a corner: 1 and 2 become 3, 4 and 8 become 12, while corners and 0
        // come back unchanged. The checks run in sequence, so a 1 already turned into 3 matches
        // none of the later tests.
        if (edge == 1) {
            edge |= 2;
        }

        if (edge == 2) {
            edge |= 1;
        }

        if (edge == 4) {
            edge |= 8;
        }

        if (edge == 8) {
            edge |= 4;
        }

        return edge;
    }

}
