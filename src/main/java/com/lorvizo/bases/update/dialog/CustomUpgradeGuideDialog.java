/*
 * onCreate builds the content from the view binding and shows one of two text blocks, picked by
 * getVersionType. Both update buttons share startUpdate, which first tells upgradeListener, then
 * asks the UpgradeManager2 to update, then dismisses. show reports onShow after the sheet is up.
 * Close, cancel and dismissal go through listener classes that are handed this dialog. This class
 * only stores versionCode, targetVersion and manager and never reads them.
 */
package com.lorvizo.bases.update.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorvizo.bases.databinding.UpgradeBottomDialogCustomUpgradeGuideBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.dispatch2.UpgradeManager;
import app.dispatch2.UpgradeManager2;
import app.upgrade.dialog.UpgradeCancelListener;
import app.upgrade.dialog.UpgradeClickListener;
import app.upgrade.dialog.UpgradeDismissListener;
import app.upgradedialog.DialogListener;
import app.upgradedialog.UpgradeDialogEvent;
import locale.LocaleHelper;
import update.PlanItem;
import update.UpdateInfo;
import veldaren.calculatorvault.photovault.hider.R;

/**
 * Bottom sheet that offers a Play update, worded by the downloaded plan config (UpdateInfo).
 * Plan "A" (a general, flexible update) lists planA's items under its title; plan "B" (a major,
 * immediate update) shows planB's lines for the app language. The update buttons start the Play
 * flow through the UpgradeManager2; the close icon, a cancel and a dismissal report to
 * upgradeListener.
 */
public class CustomUpgradeGuideDialog extends BottomSheetDialog implements UpgradeDialogEvent {
    public final Activity activity;
    public final UpgradeManager2 upgradeManager;
    public final UpdateInfo info;
    public final int versionCode;
    /**
     * Not final; show and startUpdate skip their reports while it is null.
     */
    public DialogListener upgradeListener;
    public final Integer targetVersion;
    public final UpgradeManager manager;
    public UpgradeBottomDialogCustomUpgradeGuideBinding binding;

    public CustomUpgradeGuideDialog(Activity activity, UpgradeManager2 upgradeManager, UpdateInfo info, int versionCode,
                                    DialogListener listener, Integer targetVersion, UpgradeManager manager) {
        super(activity, R.style.BottomSheetDialog);
        this.activity = activity;
        this.upgradeManager = upgradeManager;
        this.info = info;
        this.versionCode = versionCode;
        this.upgradeListener = listener;
        this.targetVersion = targetVersion;
        this.manager = manager;
    }

    /** "B" when the config picks plan B, otherwise "A". */
    @Override
    public String getVersionType() {
        // A null info, or any plan other than exactly "B" (such as "b" or null), gives "A".
        return info != null && "B".equals(info.getPlan()) ? "B" : "A";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UpgradeBottomDialogCustomUpgradeGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // llTextA holds plan A's guide and list and llTextB holds the plan B lines; only one of
        // them is visible.
        boolean planB = "B".equals(getVersionType());
        binding.llTextA.setVisibility(planB ? View.GONE : View.VISIBLE);
        binding.llTextB.setVisibility(planB ? View.VISIBLE : View.GONE);
        // With no info, the title and texts stay as the layout has them, but the buttons still
        // work.
        if (info != null) {
            binding.tvTitle.setText(info.getName());
            if (planB) {
                for (String line : planBLines()) {
                    TextView text = (TextView) LayoutInflater.from(getContext())
                            .inflate(R.layout.upgrade_layout_update_b_item, binding.llTextB, false);
                    text.setText(line);
                    binding.llTextB.addView(text);
                }
            } else {
                binding.tvGuideA.setText(info.getPlanA().getTitle());
                binding.rcvUpdateListA.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.rcvUpdateListA.setAdapter(new PlanItemAdapter(info.getPlanA().getList()));
            }
        }
        View.OnClickListener update = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpdate();
            }
        };
        // Both buttons run the same handler; startUpdate chooses flexible or immediate from the
        // plan.
        binding.tvUpdate.setOnClickListener(update);
        binding.tvUpdateRecommend.setOnClickListener(update);
        binding.ivClose.setOnClickListener(new UpgradeClickListener(this));
        setOnCancelListener(new UpgradeCancelListener(this));
        setOnDismissListener(new UpgradeDismissListener(this));
    }

    @Override
    public void show() {
        super.show();
        if (upgradeListener != null) {
            // This is reported after super.show, so the sheet is already on screen.
            upgradeListener.onShow(this);
        }
    }

    /** Plan A asks Play for a flexible update, plan B for an immediate one. */
    public void startUpdate() {
        if (upgradeListener != null) {
            // This is reported before the update request and the dismiss, so the listener sees the
            // dialog still showing.
            upgradeListener.onUpdate(this);
        }
        if (upgradeManager != null) {
            upgradeManager.startUpdate("A".equals(getVersionType()));
        }
        // The sheet closes even when upgradeManager is null, and the dismiss listener set in
        // onCreate then fires.
        dismiss();
    }

    /** planB's lines for the app language, else for English, else the first language given. */
    private List<String> planBLines() {
        Map<String, List<String>> map = info.getPlanB().getLan().getMap();
        // Only the language part of the saved locale is matched, so a locale of pt-BR looks up
        // "pt".
        String language = LocaleHelper.getSavedLocale().getLanguage();
        List<String> lines = map.get(language);
        if (lines == null) {
            lines = map.get("en");
        }
        if (lines == null && !map.isEmpty()) {
            // Example: if the saved language is "de" and neither "de" nor "en" is present, a map
            // holding "fr" and "es" gives whichever list the map iterates first, which depends on
            // the Map type.
            lines = map.values().iterator().next();
        }
        // An empty map gives no lines, and the plan B block stays empty.
        return lines != null ? lines : new ArrayList<String>();
    }

    /**
     * Shows each PlanItem's content as one text row; the rows keep no other state, so a bare
     * anonymous ViewHolder is enough.
     */
    static final class PlanItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<PlanItem> items;

        PlanItemAdapter(List<PlanItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_upgrade_item_rcv_update, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView text = holder.itemView.findViewById(R.id.tv_new);
            String content = items.get(position).getContent();
            // Null or empty content shows as blank, so a recycled row never keeps its old text.
            text.setText(TextUtils.isEmpty(content) ? "" : content);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
