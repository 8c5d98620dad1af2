/*
 * Opens, reads AdManager.Holder.INSTANCE, which initializes that holder class if it has not been
 * initialized and throws NullPointerException when the field is null, then finishes at once.
 */
package com.lorvizo.bases.component.activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.ads3.AdManager;

public class AdContextHolderActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(AdManager.Holder.INSTANCE);
        finish();
    }
}
