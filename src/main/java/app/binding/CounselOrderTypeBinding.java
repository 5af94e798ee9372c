/*
 * Binds the activity_counsel_order_type layout, whose LinearLayout root holds seven required
 * LinearLayout children. inflate creates the tree and passes its root to bind, which resolves the
 * seven ids one by one and stops at the first absent one. On success the private constructor
 * stores the views in public final fields. On failure bind turns the remembered id into its
 * resource name and throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CounselOrderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout txtArchives;

  @NonNull
  public final LinearLayout txtConsult;

  @NonNull
  public final LinearLayout txtContract;

  @NonNull
  public final LinearLayout txtJudgementLetter;

  @NonNull
  public final LinearLayout txtLawsuit;

  @NonNull
  public final LinearLayout txtNonlawsuit;

  @NonNull
  public final LinearLayout txtRecruit;

  /**
   * The argument order must match the call in bind. All eight parameters are LinearLayout, so a
   * swapped pair would compile and store the wrong view in a field.
   */
  private CounselOrderTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout txtArchives, @NonNull LinearLayout txtConsult,
      @NonNull LinearLayout txtContract, @NonNull LinearLayout txtJudgementLetter,
      @NonNull LinearLayout txtLawsuit, @NonNull LinearLayout txtNonlawsuit,
      @NonNull LinearLayout txtRecruit) {
    this.rootView = rootView;
    this.txtArchives = txtArchives;
    this.txtConsult = txtConsult;
    this.txtContract = txtContract;
    this.txtJudgementLetter = txtJudgementLetter;
    this.txtLawsuit = txtLawsuit;
    this.txtNonlawsuit = txtNonlawsuit;
    this.txtRecruit = txtRecruit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounselOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The returned root is detached, so the caller must
    // place getRoot() in a hierarchy itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounselOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_counsel_order_type, parent, false);
    // The root is added only after inflation, using the params computed from parent, so parent
    // must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounselOrderTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labelled block with id still set and skips the return.
    // Leaving the block this way is the only path to the throw below.
    missingId: {
      id = R.id.txt_archives;
      LinearLayout txtArchives = ViewBindings.findChildViewById(rootView, id);
      if (txtArchives == null) {
        break missingId;
      }

      id = R.id.txt_consult;
      LinearLayout txtConsult = ViewBindings.findChildViewById(rootView, id);
      if (txtConsult == null) {
        break missingId;
      }

      id = R.id.txt_contract;
      LinearLayout txtContract = ViewBindings.findChildViewById(rootView, id);
      if (txtContract == null) {
        break missingId;
      }

      id = R.id.txt_judgement_letter;
      LinearLayout txtJudgementLetter = ViewBindings.findChildViewById(rootView, id);
      if (txtJudgementLetter == null) {
        break missingId;
      }

      id = R.id.txt_lawsuit;
      LinearLayout txtLawsuit = ViewBindings.findChildViewById(rootView, id);
      if (txtLawsuit == null) {
        break missingId;
      }

      id = R.id.txt_nonlawsuit;
      LinearLayout txtNonlawsuit = ViewBindings.findChildViewById(rootView, id);
      if (txtNonlawsuit == null) {
        break missingId;
      }

      id = R.id.txt_recruit;
      LinearLayout txtRecruit = ViewBindings.findChildViewById(rootView, id);
      if (txtRecruit == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new CounselOrderTypeBinding((LinearLayout) rootView, txtArchives, txtConsult,
          txtContract, txtJudgementLetter, txtLawsuit, txtNonlawsuit, txtRecruit);
    }
    // Turns the int into its name, so the message shows something like package:id/txt_recruit
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
