package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binding for R.layout.activity_billing_detail. emptyRoot and monthRoot are required like every
 * other field, so the layout must always include them.
 */
public final class    ActivityBillingDetailBinding implements ViewBinding{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chargeAnalysis;

  @NonNull
  public final TextView costAnalysis;

  @NonNull
  public final ConstraintLayout emptyRoot;

  @NonNull
  public final AppCompatTextView month;

  @NonNull
  public final ConstraintLayout monthRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityBillingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chargeAnalysis, @NonNull TextView costAnalysis,
      @NonNull ConstraintLayout emptyRoot, @NonNull AppCompatTextView month,
      @NonNull ConstraintLayout monthRoot, @NonNull RecyclerView recyclerView,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView=rootView;
    this.chargeAnalysis=chargeAnalysis;
    this.costAnalysis=costAnalysis;
    this.emptyRoot=emptyRoot;
    this.month=month;
    this.monthRoot=monthRoot;
    this.recyclerView=recyclerView;
    this.topBar=topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the first missing view. For
    // example, it names monthRoot when month was found but monthRoot was not.
    missingId: {
      id=R.id.chargeAnalysis;
      // The field is typed as plain TextView, so any TextView subclass in the layout satisfies
      // this lookup. A non-TextView under the ID throws ClassCastException on assignment.
      TextView chargeAnalysis=rootView.findViewById(id);
      if(chargeAnalysis==null){
        break missingId;
      }

      id=R.id.costAnalysis;
      TextView costAnalysis=rootView.findViewById(id);
      if(costAnalysis==null){
        break missingId;
      }

      id=R.id.emptyRoot;
      ConstraintLayout emptyRoot=rootView.findViewById(id);
      if(emptyRoot==null){
        break missingId;
      }

      id=R.id.month;
      AppCompatTextView month=rootView.findViewById(id);
      if(month==null){
        break missingId;
      }

      id=R.id.monthRoot;
      ConstraintLayout monthRoot=rootView.findViewById(id);
      if(monthRoot==null){
        break missingId;
      }

      id=R.id.recyclerView;
      RecyclerView recyclerView=rootView.findViewById(id);
      if(recyclerView==null){
        break missingId;
      }

      id=R.id.topBar;
      QMUITopBarLayout topBar=rootView.findViewById(id);
      if(topBar==null){
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityBillingDetailBinding((ConstraintLayout)rootView, chargeAnalysis,
          costAnalysis, emptyRoot, month, monthRoot, recyclerView, topBar);
    }
    // getResourceName gives a package:type/entry string, which is appended to the fixed message.
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new instance of layout without a parent.
   */
  @NonNull
  public static ActivityBillingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of layout from the given parent.
   *
   * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is
   *     true), or else simply an object that provides a set of LayoutParams values for root of
   *     the returned hierarchy (if attachToParent is false.)
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view?
   * If false, parent is only used to create the correct subclass of LayoutParams for the root view
   * in the XML.
   */
  @NonNull
  public static ActivityBillingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view the layout root. A null parent with
    // attachToParent true throws at addView.
    View root=inflater.inflate(R.layout.activity_billing_detail, parent, false);
    if(attachToParent){
      parent.addView(root);
    }
    return bind(root);
  }
}
