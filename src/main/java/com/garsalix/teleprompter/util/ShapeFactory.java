/*
 * Builds rectangle GradientDrawables from a few style values. The two static helpers fill a
 * Builder and call build. build hands the Builder to the private StyledGradientDrawable
 * constructor, which copies its values and applies the gradient type, fill, stroke and corners, in
 * that order. The Builder has no setters for dashWidth, dashGap or the four per-corner radii, so
 * drawables built through it leave them at 0.
 */
package com.garsalix.teleprompter.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeFactory {

    /**
     * 生成一个实心的矩形
     *
     * @param color        填充颜色
     * @param cornerRadius 圆角大小
     * @return StyledGradientDrawable 对象
     */
    public static StyledGradientDrawable createSolid(int color, float cornerRadius) {
        // A cornerRadius above 0 gives uniform corners. A value of 0 or less falls through to
        // per-corner radii, which are all 0 here, so the corners are square.
        StyledGradientDrawable.Builder builder = new StyledGradientDrawable.Builder()
                .setGradientType(GradientDrawable.RECTANGLE)
                .setColor(color)
                .setCornerRadius(cornerRadius);
        return builder.build();
    }

    /**
     * 生成一个带边框的矩形
     *
     * @param color        边框颜色
     * @param width        边框粗细
     * @param cornerRadius 圆角大小
     * @param padding      填充颜色
     * @return StyledGradientDrawable 对象
     */
    public static StyledGradientDrawable createStroked(int color, float width, float cornerRadius, int padding) {
        // padding is passed to setColor, so 0 leaves the inside transparent. Example:
        // createStroked(c, 2.5f, 8f, 0) gives a solid 2 px stroke (the width is cast to int),
        // 8-radius corners and a transparent inside.
        StyledGradientDrawable.Builder builder = new StyledGradientDrawable.Builder()
                .setGradientType(GradientDrawable.RECTANGLE)
                .setStrokeColor(color)
                .setStrokeWidth(width)
                .setCornerRadius(cornerRadius)
                .setColor(padding);
        return builder.build();
    }

    /**
     * StyledGradientDrawable 类，继承自 GradientDrawable
     */
    public static class StyledGradientDrawable extends GradientDrawable {

        /**
         * Copies of the Builder's values; the constructor below reads them to configure the
         * drawable.
         */
        private int gradientType;
        private int color;
        private int strokeColor;
        private float cornerRadius;
        private float strokeWidth;
        private float dashWidth;
        private float dashGap;
        private float topLeftRadius;
        private float bottomLeftRadius;
        private float topRightRadius;
        private float bottomRightRadius;

        /**
         * 私有构造函数，通过 Builder 模式创建对象
         *
         * @param builder Builder 对象
         */
        private StyledGradientDrawable(Builder builder) {
            this.gradientType = builder.gradientType;
            this.color = builder.color;
            this.strokeColor = builder.strokeColor;
            this.cornerRadius = builder.cornerRadius;
            this.strokeWidth = builder.strokeWidth;
            this.dashWidth = builder.dashWidth;
            this.dashGap = builder.dashGap;
            this.topLeftRadius = builder.topLeftRadius;
            this.bottomLeftRadius = builder.bottomLeftRadius;
            this.topRightRadius = builder.topRightRadius;
            this.bottomRightRadius = builder.bottomRightRadius;

            // The value given to the Builder is passed straight to setGradientType.
            setGradientType(gradientType);

            // 如果颜色为0，设置为透明
            this.color = this.color == 0 ? Color.parseColor("#00000000") : this.color;
            this.strokeColor = this.strokeColor == 0 ? Color.parseColor("#00000000") : this.strokeColor;

            setColor(this.color);

            // No stroke is drawn when the width is 0. The stroke is dashed only when both
            // dashWidth and dashGap are non-zero; otherwise it is solid, with the width truncated
            // to int, e.g. 2.9f becomes 2.
            if (this.strokeWidth != 0.0f) {
                if (this.dashWidth != 0.0f) {
                    // dash宽度和间隔都不为0
                    if (this.dashGap != 0.0f) {
                        setStroke((int) this.strokeWidth, this.strokeColor, this.dashWidth, this.dashGap);
                    } else {
                        setStroke((int) this.strokeWidth, this.strokeColor);
                    }
                } else {
                    setStroke((int) this.strokeWidth, this.strokeColor);
                }
            }

            if (this.cornerRadius > 0.0f) {
                // 设置了固定的圆角大小
                setCornerRadius(this.cornerRadius);
            } else {
                // Two values (x then y) per corner, in the order top-left, top-right,
                // bottom-right, bottom-left that setCornerRadii expects.
                float[] radius = { this.topLeftRadius, this.topLeftRadius, this.topRightRadius, this.topRightRadius, this.bottomRightRadius, this.bottomRightRadius, this.bottomLeftRadius, this.bottomLeftRadius };
                setCornerRadii(radius);
            }
        }

        /**
         * Builder 类用于构建 StyledGradientDrawable 对象
         */
        public static final class Builder {
            private int gradientType;
            private int color;
            private int strokeColor;
            private float cornerRadius;
            private float strokeWidth;
            private float dashWidth;
            private float dashGap;
            private float topLeftRadius;
            private float bottomLeftRadius;
            private float topRightRadius;
            private float bottomRightRadius;

            /**
             * 构建 StyledGradientDrawable 对象
             *
             * @return StyledGradientDrawable 对象
             */
            public StyledGradientDrawable build() {
                // Each call makes a new drawable from the current values, so one Builder can
                // produce several.
                return new StyledGradientDrawable(this);
            }

            /**
             * 设置渐变类型
             *
             * @param gradientType 渐变类型
             * @return Builder 对象
             */
            public Builder setGradientType(int gradientType) {
                // Every setter stores its value until it is overwritten and returns this for
                // chaining.
                this.gradientType = gradientType;
                return this;
            }

            /**
             * 设置颜色
             *
             * @param color 颜色
             * @return Builder 对象
             */
            public Builder setColor(int color) {
                this.color = color;
                return this;
            }

            /**
             * 设置圆角大小
             *
             * @param cornerRadius 圆角大小
             * @return Builder 对象
             */
            public Builder setCornerRadius(float cornerRadius) {
                this.cornerRadius = cornerRadius;
                return this;
            }

            /**
             * 设置边框颜色
             *
             * @param strokeColor 边框颜色
             * @return Builder 对象
             */
            public Builder setStrokeColor(int strokeColor) {
                this.strokeColor = strokeColor;
                return this;
            }

            /**
             * 设置边框宽度
             *
             * @param strokeWidth 边框宽度
             * @return Builder 对象
             */
            public Builder setStrokeWidth(float strokeWidth) {
                this.strokeWidth = strokeWidth;
                return this;
            }
        }
    }
}
