/*
 * Gives typed access to the views of the cal_layout_calculation layout, whose root is a
 * CalculationComponent containing a hint label, two CalEditText fields and a CalViewGroup. inflate
 * creates the tree and hands it to bind. bind resolves the four children in order and returns the
 * binding, or throws with the resource name of the first id that was not found.
 */
package com.lorvizo.business.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.calculator.password.view.CalEditText;
import com.lorvizo.calculator.password.view.CalViewGroup;
import com.lorvizo.calculator.password.view.CalculationComponent;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class CalLayoutCalculationBinding implements ViewBinding {
    public final CalculationComponent rootView;

    public final TextView editHint;

    public final CalEditText editInput;

    public final CalEditText editResult;

    public final CalViewGroup calLayout;

    /**
     * Refers to the same object as rootView; bind assigns both from one cast of the root view.
     */
    public final CalculationComponent calculationComponent;

    public CalLayoutCalculationBinding(CalculationComponent rootView,
            TextView editHint, CalEditText editInput,
            CalEditText editResult, CalViewGroup calLayout,
            CalculationComponent calculationComponent) {
        this.rootView = rootView;
        this.editHint = editHint;
        this.editInput = editInput;
        this.editResult = editResult;
        this.calLayout = calLayout;
        this.calculationComponent = calculationComponent;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CalLayoutCalculationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CalLayoutCalculationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true it must be
        // non-null, since addView is then called on it directly.
        View root = inflater.inflate(R.layout.cal_layout_calculation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CalLayoutCalculationBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cal_edit_hint;
            TextView editHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editHint == null) {
                break missingId;
            }

            // Both the input and result fields are cast to CalEditText, so the layout must declare
            // that class under these ids or bind fails with a ClassCastException.
            id = R.id.cal_edit_input;
            CalEditText editInput = (CalEditText) ViewBindings.findChildViewById(rootView, id);
            if (editInput == null) {
                break missingId;
            }

            id = R.id.cal_edit_result;
            CalEditText editResult = (CalEditText) ViewBindings.findChildViewById(rootView, id);
            if (editResult == null) {
                break missingId;
            }

            id = R.id.cal_layout;
            CalViewGroup calLayout = (CalViewGroup) ViewBindings.findChildViewById(rootView, id);
            if (calLayout == null) {
                break missingId;
            }

            // No lookup is needed for this field because the root itself is the component; a root
            // of another class throws here.
            CalculationComponent calculationComponent = (CalculationComponent) rootView;

            return new CalLayoutCalculationBinding((CalculationComponent) rootView, editHint,
                    editInput, editResult, calLayout, calculationComponent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
