/*
 * Lays out pin-pad keys, its TextView children, in rows of three, and sizes them in one of three
 * modes chosen by PinCodeStyle.layoutType. Mode 2 sizes keys from a third of the space and an
 * aspect ratio, mode 3 uses a fixed key size and gaps, and any other value derives a unit length
 * from ratios. onMeasure stores contentWidth, contentHeight and, in the ratio mode, unitSize,
 * leftOffset and horizontalGap; onLayout reads them to centre the grid, so layout relies on a
 * measure pass having run first. The style is read once in the constructor, and setDigits relabels
 * keys from a digit array.
 */
package app.pincode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import resources.ResourceUtils;

public class PinCodeView extends ViewGroup {


    /**
     * Set to a GradientKeyBackgroundFactory in the constructor, which also fills in default labels
     * on the shared style.
     */
    public KeyBackgroundFactory backgroundFactory;
    public PinCodeStyle style;
    /**
     * Base length of the ratio mode, set in onMeasure; onLayout also uses it as the vertical gap
     * between rows in that mode.
     */
    public int unitSize = 0;
    /**
     * When positive, replaces the unit derived from the available width; set through
     * setForceVariable.
     */
    public int forcedUnit = 0;
    /**
     * Derived in the ratio mode as unitSize times leftRatio, and horizontalGap as unitSize times
     * gapRatio; mode 3 uses style.horizontalGap instead.
     */
    public int leftOffset;
    public int horizontalGap;
    /**
     * Grid size without padding, stored by onMeasure; onLayout centres the grid in the padded area
     * with these values.
     */
    public int contentWidth;
    public int contentHeight;
    /**
     * Children whose index is at least this value are shifted right by one key width plus one gap
     * in onLayout; at -1 that covers every child.
     */
    public int gapStartIndex = -1;
    /**
     * Index of the child whose left compound drawable is centred by padding in onMeasure; -1
     * matches no child.
     */
    public int drawableIndex = -1;
    /**
     * Read from attribute index 17 in the constructor, default 4, and returned by getPinCodeLimit.
     */
    public int pinCodeLimit = 4;
    public boolean dirty = false;

    public PinCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray arr = null;
        // A non-zero defStyleAttr is used as a style resource id and attrs is then ignored;
        // otherwise the XML attributes are read.
        if (defStyleAttr != 0) {
            arr = context.obtainStyledAttributes(defStyleAttr, ResourceUtils.pinCodeViewAttrs);
        } else {
            arr = context.obtainStyledAttributes(attrs, ResourceUtils.pinCodeViewAttrs);
        }

        this.pinCodeLimit = arr.getInt(17, 4);
        // PinCodeStyle recycles the array, so pinCodeLimit must be read before this line.
        this.style = new PinCodeStyle(arr, defStyleAttr);
        if (this.backgroundFactory == null) {
            this.backgroundFactory = new GradientKeyBackgroundFactory(getContext(), style);
        }
    }

    /**
     * StateListDrawable uses the first matching entry, so the pressed state must be added before
     * the empty set, which matches every state.
     */
    public static Drawable createPressedDrawable(Drawable selDrawable, Drawable drawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, selDrawable);
        stateListDrawable.addState(new int[0], drawable);
        return stateListDrawable;
    }

    /**
     * Digits are used in order, one per processed child; a negative entry uses up its index but
     * leaves the label unchanged. Trace with 10 digits and nullKeyIndex 9: children 0–8 get digits
     * 0–8, child 9 is skipped, and at i = 10 digit 9 goes to child 9. digits must be non-null once
     * there are children.
     */
    public final void setDigits(final int[] digits) {
        if (this.getChildCount() <= 0) {
            return;
        }

        for (int i = 0, digitIndex = 0; i < this.getChildCount(); i++) {
            // Every child must be a TextView, or the cast throws.
            TextView textView = (TextView) this.getChildAt(i);
            // Past the digit count, the "null" and "del" keys keep their labels.
            if (i + 1 < digits.length || (i != style.nullKeyIndex && i != style.deleteKeyIndex)) {
                if (digitIndex < digits.length && digits[digitIndex] >= 0) {
                    TextView targetView = textView;
                    // The "null" label adds no child (app.gesture.PinCodeView), so past it the
                    // key for digitIndex is the child at digitIndex.
                    if (i > digitIndex) {
                        targetView = (TextView) this.getChildAt(digitIndex);
                    }

                    targetView.setText(String.valueOf(digits[digitIndex]));
                }

                digitIndex++;
            }
        }
    }

    public int getPinCodeLimit() {
        return this.pinCodeLimit;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = this.getChildCount();
        LayoutParams parentLp = this.getLayoutParams();
        MarginLayoutParams lpMargin = null;
        if (parentLp instanceof MarginLayoutParams) {
            lpMargin = (MarginLayoutParams) parentLp;
        }

        // Half of the width left over after padding and the grid; added to every child's left edge
        // to centre the grid horizontally.
        int offsetLeft = (this.getMeasuredWidth() - this.getPaddingStart() - this.getPaddingEnd() - this.contentWidth) / 2;
        // Top padding plus half of the leftover height, which centres the grid vertically.
        int offsetTop = this.getPaddingTop() + (this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom() - this.contentHeight) / 2;

        for (int index = 0; index < childCount; index++) {
            View child = this.getChildAt(index);
            if (child != null && child.getVisibility() != View.GONE) {
                // Children fill rows of three: index 4 sits in row 1, column 1.
                int column = index % 3;
                int row = index / 3;
                int paddingStart = this.getPaddingStart();
                // The view's own start margin, when its layout params carry one, is added to the
                // start offset too.
                if (lpMargin != null) {
                    paddingStart += lpMargin.getMarginStart();
                }

                int tmpLeft;
                int childLeft;
                // Fixed-size mode spaces keys with the style's gaps; the other modes use the gaps
                // derived in onMeasure.
                if (this.style != null && style.layoutType == 3) {
                    if (index >= gapStartIndex) {
                        paddingStart += child.getMeasuredWidth() + this.style.horizontalGap;
                    }
                    tmpLeft = paddingStart + child.getMeasuredWidth() * column;

                    // Example: keys 100 wide, gap 20, column 2 gives paddingStart + 200 + 40 +
                    // offsetLeft.
                    childLeft = tmpLeft + (column * this.style.horizontalGap) + offsetLeft;
                    int childTop = child.getMeasuredHeight() * row + row * this.style.verticalGap + offsetTop;
                    child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                } else {
                    if (index >= gapStartIndex) {
                        paddingStart += child.getMeasuredWidth() + horizontalGap;
                    }

                    tmpLeft = paddingStart + child.getMeasuredWidth() * column;

                    childLeft = tmpLeft + leftOffset + column * horizontalGap;
                    // In this mode unitSize is the row gap: row 2 starts 2 * childHeight + 2 *
                    // unitSize below offsetTop.
                    int childTop = child.getMeasuredHeight() * row + row * unitSize + offsetTop;
                    child.layout(childLeft + offsetLeft, childTop, childLeft + child.getMeasuredWidth() + offsetLeft, childTop + child.getMeasuredHeight());
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no style, no child is measured and the default size from super stands.
        if (this.style == null) {
            return;
        }

        // An UNSPECIFIED height sets no limit, so the width alone decides the key size in the
        // min() calls below.
        int heightSize = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(heightMeasureSpec) - this.getPaddingTop() - this.getPaddingBottom();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        LayoutParams parentLp = this.getLayoutParams();
        MarginLayoutParams lpMargin = null;
        if (parentLp instanceof MarginLayoutParams) {
            lpMargin = (MarginLayoutParams) parentLp;
        }

        // Width left for the grid after padding and this view's own horizontal margins.
        int contentWidthSize = widthSize - this.getPaddingStart() - this.getPaddingEnd();
        if (parentLp instanceof MarginLayoutParams) {
            contentWidthSize = contentWidthSize - lpMargin.getMarginStart() - lpMargin.getMarginEnd();
        }

        int width;
        int height;
        int childWidth;
        int childHeight;
        // Each key is a third of the smaller of the available width and height, and its height
        // follows aspectRatio; the four rows stack with no gaps. Example: 300 px gives keys 100
        // wide, 120 tall at ratio 1.2, and a grid 480 high.
        if (style.layoutType == 2) {
            childWidth = Math.min(contentWidthSize, heightSize);
            width = childWidth / 3;
            childHeight = (int) ((float) width * style.aspectRatio);
            height = childHeight * 4;
            this.contentWidth = childWidth;
        } else if (style.layoutType == 3) {
            width = style.keySize;
            this.contentWidth = style.horizontalGap * 2 + width * 3;
            height = this.style.verticalGap * 3 + width * 4;
            childHeight = width;
        } else {
            childWidth = Math.min(contentWidthSize, heightSize);
            // The width splits into two left offsets, three keys and two gaps. With the defaults
            // 2, 3.2 and 2 the total is 17.6, so 352 px gives unitSize 20, leftOffset 40, gap 40,
            // 64 px keys and height 3*20 + 4*64 = 316.
            float totalRatio = this.style.leftRatio * 2.0F + this.style.sizeRatio * 3.0F + this.style.gapRatio * 2.0F;
            // A forced unit fixes the key size whatever the space, and contentWidth then grows
            // with it.
            if (forcedUnit > 0) {
                unitSize = forcedUnit;
                this.contentWidth = (int) ((float) forcedUnit * totalRatio);
            } else {
                unitSize = (int) ((float) childWidth / totalRatio);
                this.contentWidth = childWidth;
            }

            this.leftOffset = (int) ((float) this.unitSize * this.style.leftRatio);
            this.horizontalGap = (int) ((float) this.unitSize * this.style.gapRatio);
            childHeight = (int) ((float) this.unitSize * this.style.sizeRatio);
            height = (int) (this.style.paddingRatio * 3.0F * (float) this.unitSize + (float) (childHeight * 4));
            // Keys are square: width equals the height taken from sizeRatio.
            width = childHeight;
        }

        // contentHeight leaves out padding; the padding is added back for the measured height.
        this.contentHeight = height;
        height = height + this.getPaddingTop() + this.getPaddingBottom();
        int childCount = this.getChildCount();

        for (int index = 0; index < childCount; index++) {
            View child = this.getChildAt(index);
            if (child != null && child.getVisibility() != View.GONE) {
                // Centres the left compound drawable with left padding: a 100 px key and a 40 px
                // drawable get padding 30.
                if (index == drawableIndex) {
                    TextView textView = (TextView) child;
                    Drawable drawable = textView.getCompoundDrawables()[0];
                    if (drawable != null) {
                        // With a fixed keySize the drawable's set bounds are used, otherwise its
                        // minimum width.
                        int intrinsicWidth = style.keySize > 0 ? drawable.getBounds().width() : drawable.getMinimumWidth();
                        textView.setPadding(width / 2 - intrinsicWidth / 2, 0, 0, 0);
                    }
                }

                // Every visible child is forced to exactly the same key size.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            }
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpec = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpec = MeasureSpec.getSize(heightMeasureSpec);
        // The width always follows the spec. The computed height is used under AT_MOST and
        // UNSPECIFIED; EXACTLY takes the spec height.
        this.setMeasuredDimension(widthSpec, heightMode == MeasureSpec.EXACTLY ? heightSpec : height);
    }

    /**
     * Used on the next measure pass; this setter does not request a layout.
     */
    public void setForceVariable(int unitSize) {
        this.forcedUnit = unitSize;
    }

    /**
     * The value is passed to AppCompatResources.getDrawable as a resource id; 0 leaves the
     * backgrounds unchanged. Each child gets its own getDrawable call.
     */
    public void setPinNumberBackground(int backgroundColor) {
        if (backgroundColor != 0) {
            if (this.getChildCount() > 0) {
                for (int i = 0, length = this.getChildCount(); i < length; i++) {
                    this.getChildAt(i).setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), backgroundColor));
                }
            }
        }
    }

    /**
     * The value is a color resource id, resolved once; 0 is ignored. Every child must be a
     * TextView.
     */
    public void setPinNumberTextColor(int switchTextColor) {
        int color;
        if (switchTextColor != 0) {
            if (this.getChildCount() > 0) {
                color = this.getContext().getResources().getColor(switchTextColor);
                int index = 0;

                for (int length = this.getChildCount(); index < length; ++index) {
                    ((TextView) this.getChildAt(index)).setTextColor(color);
                }
            }
        }
    }

    /**
     * Children that are not TextViews are skipped here, unlike in the other setters.
     */
    public void setTextStyleId(int styleId) {
        if (this.getChildCount() > 0) {

            for (int i = 0; i < this.getChildCount(); i++) {
                View child = this.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setTextAppearance(styleId);
                }
            }
        }

    }

    public interface KeyBackgroundFactory {
    }

    public static final class GradientKeyBackgroundFactory implements KeyBackgroundFactory {
        public final Context context;
        public final PinCodeStyle style;

        /**
         * Fills in the twelve default labels when the style has none; the style object is shared
         * with the view, which therefore sees them too.
         */
        public GradientKeyBackgroundFactory(Context context, PinCodeStyle style) {
            this.context = context;
            this.style = style;
            String[] DEFAULT_LABELS = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "null", "0", "del"};
            if (this.style.labels == null || this.style.labels.length <= 0) {
                this.style.labels = DEFAULT_LABELS;
            }
        }

        /**
         * Makes a two-color gradient when endColor is non-zero, otherwise a solid fill; shape 1
         * gives an oval and any other value a rectangle.
         */
        public final GradientDrawable createKeyDrawable(int starColor, int endColor) {
            GradientDrawable drawable = new GradientDrawable();
            if (endColor != 0) {
                drawable.setColors(new int[]{starColor, endColor});
            } else {
                drawable.setColor(starColor);
            }

            if (style.shape == 1) {
                drawable.setShape(GradientDrawable.OVAL);
            } else {
                drawable.setShape(GradientDrawable.RECTANGLE);
            }

            return drawable;
        }
    }

    /**
     * Key-pad styling read by index from the styled attribute array.
     */
    public static class PinCodeStyle {
        public int layoutType;
        public final int shape;
        public final int backgroundColor;
        public final int pressedColor;
        public final int focusedColor;
        public int nullKeyIndex;
        public int deleteKeyIndex;
        public final int textColor;
        public final Drawable icon;
        public int horizontalGap;
        public int verticalGap;
        public int keySize;
        public float leftRatio;
        public float gapRatio;
        public float sizeRatio;
        public int[] digits;
        public final int styleId;

        public float paddingRatio;
        public float aspectRatio;
        public String[] labels;

        /**
         * Every read happens inside try, and the array is recycled in finally even if a read
         * throws, so the caller must not use ta afterwards.
         */
        public PinCodeStyle(TypedArray ta, int styleId) {
            // Set before the try, so these defaults hold when no key string is given.
            layoutType = 1;
            nullKeyIndex = -1;
            deleteKeyIndex = -1;
            try {
                this.styleId = styleId;
                backgroundColor = ta.getColor(5, 0);
                pressedColor = ta.getColor(6, 0);
                focusedColor = ta.getColor(7, 0);
                icon = ta.getDrawable(1);
                textColor = ta.getColor(0, 0);
                layoutType = ta.getInt(4, 1);
                shape = ta.getInt(2, 1);
                horizontalGap = (int) ta.getDimension(14, 0.0F);
                verticalGap = (int) ta.getDimension(15, 0.0F);
                keySize = (int) ta.getDimension(18, 0.0F);
                aspectRatio = ta.getFloat(3, 1.0F);
                leftRatio = ta.getFloat(16, 2.0F);
                sizeRatio = ta.getFloat(13, 3.2F);
                gapRatio = ta.getFloat(8, 2.0F);
                paddingRatio = ta.getFloat(12, 1.0F);

                // A comma list such as 1,2,3,4,5,6,7,8,9,null,0,del: single characters are digits,
                // and "null" and "del" record their positions.
                String keyString = ta.getString(11);
                if (!TextUtils.isEmpty(keyString)) {
                    String[] digits = keyString.split(",");
                    // Sized for every entry but two; with 12 entries that gives 10 digit slots. A
                    // character that fails to parse, or a digit beyond the array's size, is caught
                    // and skipped, and unfilled slots stay 0.
                    this.digits = new int[digits.length - 2];
                    int digitIndex = 0;
                    for (int i = 0; i < digits.length; i++) {
                        String digitString = digits[i];
                        if (digitString.length() == 1) {
                            try {
                                int digit = Integer.parseInt(digitString);
                                this.digits[digitIndex] = digit;
                                digitIndex++;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("null".equals(digitString)) {
                            // An index into the full list, which setDigits compares against child
                            // indices.
                            this.nullKeyIndex = i;
                        } else if ("del".equals(digitString)) {
                            this.deleteKeyIndex = i;
                        }
                    }
                    // The raw split list, including null and del, becomes the labels, so the
                    // factory's defaults do not apply.
                    labels = digits;
                }
            } finally {
                ta.recycle();
            }
        }
    }
}
