/*
 * Binds two row types from GridItem: type 1 is a header whose text embeds an emoji drawable, and
 * every other type is a question row. Question rows go through bindItemView, which takes one of
 * two paths by count. The 259 path sets the title directly, optionally formats the content with
 * one argument and can recolour <b>…</b> runs white. The other path applies the same per-id format
 * table as FaqRvAdapter. Both paths finish by showing or hiding the content according to selected,
 * which FaqActivity toggles on tap.
 */
package com.lorvizo.business.setting.faq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import veldaren.calculatorvault.photovault.hider.R;

import adapterbase.BindingViewHolder;
import adapterbase.MultiItem;

import com.lorvizo.bases.component.adapters.recyclerview.BaseMultiItemVbRecAdapter;
import com.lorvizo.bases.widge.shape.ShapeTextView;
import com.lorvizo.business.setting.databinding.SettingItemFaqBinding;
import com.lorvizo.business.setting.databinding.SettingItemFaqHeaderBinding;

import app.helper.AppHelper;

import res.ResourceUtils;

import ui.item.GridItem;
import ui.listener.ItemClickListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaqRvMultiAdapter extends BaseMultiItemVbRecAdapter {

    public boolean showHeader;

    /**
     * The header binding is registered under key 1 only when showHeader is true, matching
     * FaqActivity, which adds the header item under the same condition. Key 0 is always registered
     * for question rows.
     */
    public FaqRvMultiAdapter(Context context, boolean showHeader, ItemClickListener<GridItem> itemClickListener) {
        super(context, itemClickListener);
        this.showHeader = showHeader;
        if (showHeader) {
            layoutClasses.put(1, SettingItemFaqHeaderBinding.class);
        }
        layoutClasses.put(0, SettingItemFaqBinding.class);
    }

    @Override
    public void bindItem(BindingViewHolder holder, MultiItem item, int position) {
        GridItem gridItem = (GridItem) item;

        // Any type other than 1, not just 0, is bound as a question row.
        if (gridItem.type != 1){
            final SettingItemFaqBinding binding = holder.getBinding(SettingItemFaqBinding.class);
            if (binding != null) {
                // Exceptions from bindItemView are caught and ignored, leaving the row with
                // whatever was set before the failure.
                try {
                    bindItemView(binding, gridItem);
                } catch (Exception e) {
                }
            }
        }else {
            final SettingItemFaqHeaderBinding binding = holder.getBinding(SettingItemFaqHeaderBinding.class);
            if (binding != null) {
                // replace the "%s" placeholder in the header text with the emoji drawable
                String decs = ResourceUtils.getString(2131755576);
                String str = "%s";
                SpannableString spannableString = null;
                if(!TextUtils.isEmpty(str)){
                    Drawable drawable = ResourceUtils.getDrawable(R.drawable.setting_ic_faq_emoji);
                    if (drawable != null) {
                        // Example: for the text "Hi %s!", start is 3 and end is 5, so the
                        // ImageSpan covers the two placeholder characters and the drawable is
                        // drawn in their place.
                        int start = decs.indexOf(str);
                        int end = start + str.length();
                        if(end == 0){
                            end = decs.length();
                        }
                        if(!TextUtils.isEmpty(decs) && start >= 0 && end <= decs.length() && start < end){
                            spannableString = new SpannableString(decs);
                            // An ImageSpan draws the drawable within its bounds, so the bounds are
                            // set to the intrinsic size first.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight());
                            spannableString.setSpan(new ImageSpan(drawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }else {
                            // Without a placeholder, the text is shown as it is, with no image.
                            spannableString = new SpannableString(decs);
                        }
                    }
                }
                // spannableString stays null only when the drawable could not be loaded; in that
                // case the plain string is shown.
                if(spannableString != null){
                    binding.descText.setText(spannableString);
                }else {
                    binding.descText.setText(ResourceUtils.getString(2131755576));
                }
            }
        }
    }

    public void bindItemView(SettingItemFaqBinding binding, GridItem gridItem) {
        // On the 259 path the title id is set directly. The content is formatted with one resource
        // string argument when visible is true, and loaded unformatted otherwise.
        if (gridItem.count == 259) {
            binding.titleText.setText(gridItem.spanX);
            if (gridItem.visible) {
                String arg = ResourceUtils.getString(2131755054);
                binding.contentText.setText(ResourceUtils.formatString(gridItem.spanY, arg));
            } else {
                binding.contentText.setText(gridItem.spanY);
            }

            // When enabled is set, the content text just written is read back and rewritten so
            // each <b>…</b> run appears white without its tags.
            if (gridItem.enabled) {
                ShapeTextView contentText = binding.contentText;
                // toString() drops any spans, so the parse works on the plain formatted text.
                String fullText = contentText.getText().toString();

                try {
                    if (!TextUtils.isEmpty(fullText)) {
                        // 正则匹配<b>标签
                        Pattern pattern = Pattern.compile("<b>(.*?)</b>");
                        // The lazy group keeps two tagged runs in one string apart. Because '.'
                        // does not match line breaks, a run that spans lines is left untouched,
                        // with its tags.
                        Matcher matcher = pattern.matcher(fullText);

                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        // lastEnd marks where copying resumes after the previous match. Example:
                        // "Tap <b>Save</b> now" gives "Tap ", then a white "Save" at 4 to 8, then
                        // " now" appended after the loop.
                        int lastEnd = 0;

                        while (matcher.find()) {
                            builder.append(fullText.substring(lastEnd, matcher.start()));
                            String boldText = matcher.group(1);
                            int boldStart = builder.length();
                            builder.append(boldText);
                            builder.setSpan(
                                    new ForegroundColorSpan(Color.WHITE),
                                    boldStart,
                                    builder.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            );
                            lastEnd = matcher.end();
                        }
                        builder.append(fullText.substring(lastEnd));
                        contentText.setText(builder);
                    }else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
                        contentText.setText(builder);
                    }
                } catch (Exception e) {
                    // If parsing throws, the plain text is restored without colour.
                    SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
                    contentText.setText(builder);
                }
            }
        } else {
            // Same id-to-argument table as FaqRvAdapter.bindItem.
            if (gridItem.spanY == 2131755319) {
                String original = ResourceUtils.getString(2131755054);
                binding.contentText.setText(ResourceUtils.formatString(gridItem.spanY, original, original));
            } else if (gridItem.spanY == 2131755323) {
                String txt = ResourceUtils.getString(2131755261);
                binding.contentText.setText(ResourceUtils.formatString(gridItem.spanY, txt));
            } else if (gridItem.spanY == 2131755322) {
                String image = ResourceUtils.getString(2131755050);
                binding.contentText.setText(ResourceUtils.formatString(gridItem.spanY, image));
            } else if (gridItem.spanY == 2131755324) {
                String noticeCode = AppHelper.getStringOrDefault("resetPasswordNoticeCode", ResourceUtils.getString(2131755662));
                binding.contentText.setText(ResourceUtils.formatString(gridItem.spanY, noticeCode));
            } else if (gridItem.spanY == 2131755325) {
                String txt = ResourceUtils.getString(2131755433);
                binding.contentText.setText(ResourceUtils.formatString(gridItem.spanY, txt, txt));
            } else if (gridItem.spanY == 2131755326) {
                String image = ResourceUtils.getString(2131755054);
                binding.contentText.setText(ResourceUtils.formatString(gridItem.spanY, image));
            } else if (gridItem.spanY == 2131755327) {
                binding.contentText.setText(ResourceUtils.formatString(gridItem.spanY, ResourceUtils.getString(2131755054)));
            } else {
                binding.contentText.setText(gridItem.spanY);
            }

            if (gridItem.spanX == 2131755318) {
                binding.titleText.setText(ResourceUtils.formatString(gridItem.spanX, ResourceUtils.getString(2131755433)));
            } else if (gridItem.spanX == 2131755331) {
                binding.titleText.setText(ResourceUtils.formatString(gridItem.spanX, ResourceUtils.getString(2131755054)));
            } else {
                binding.titleText.setText(gridItem.spanX);
            }
        }

        // Shared by both paths: a selected row shows its content and the pack-up icon; otherwise
        // the content is GONE.
        if (gridItem.selected) {
            binding.arrowIcon.setImageResource(R.drawable.setting_ic_pack_up);
            binding.contentText.setVisibility(View.VISIBLE);
        } else {
            binding.arrowIcon.setImageResource(R.drawable.setting_ic_unfold);
            binding.contentText.setVisibility(View.GONE);
        }
    }

}
