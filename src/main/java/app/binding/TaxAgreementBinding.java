/*
 * Gives typed access to the agreement layout: a button, a LinearLayout, a WebView and two included
 * layouts. bind checks their ids in a fixed order and throws naming the first missing id. It wraps
 * each included view in its own binding (ActionbarNoShadowBinding and BankCardInfoBinding) as soon
 * as it is found. The inflate overloads build the layout and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout resource: "R.layout.activity_tax_agreement"
 */
public final class TaxAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button agreeButton;

  /**
   * Nested binding over the view with id include; its inner views are reached through its own
   * fields.
   */
  @NonNull
  public final ActionbarNoShadowBinding includeLayout;

  /**
   * Nested BankCardInfoBinding built from the view with id layout_include_idcard_info.
   */
  @NonNull
  public final BankCardInfoBinding idCardInfo;

  @NonNull
  public final LinearLayout webTaxLayout;

  @NonNull
  public final WebView webView;

  private TaxAgreementBinding(@NonNull RelativeLayout rootView, @NonNull Button agreeButton,
      @NonNull ActionbarNoShadowBinding includeLayout, @NonNull BankCardInfoBinding idCardInfo,
      @NonNull LinearLayout webTaxLayout, @NonNull WebView webView) {
    this.root = rootView;
    this.agreeButton = agreeButton;
    this.includeLayout = includeLayout;
    this.idCardInfo = idCardInfo;
    this.webTaxLayout = webTaxLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaxAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tax_agreement, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_agree;
      Button agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Bound right after the lookup, so anything the nested bind throws surfaces before the later
      // ids here are checked.
      ActionbarNoShadowBinding binding_include = ActionbarNoShadowBinding.bind(include);

      id = R.id.layout_include_idcard_info;
      View layoutIncludeIdcardInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludeIdcardInfo == null) {
        break missingId;
      }
      BankCardInfoBinding binding_layoutIncludeIdcardInfo = BankCardInfoBinding.bind(layoutIncludeIdcardInfo);

      id = R.id.ly_web_tax;
      LinearLayout webTaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (webTaxLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new TaxAgreementBinding((RelativeLayout) rootView, agreeButton, binding_include,
          binding_layoutIncludeIdcardInfo, webTaxLayout, webView);
    }
    // Names the missing view in the message, e.g. one ending in id/btn_agree if the agree button
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
