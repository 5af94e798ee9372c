/*
 * Collects the thirty-four required children of the activity_knowledge_article_detail layout,
 * whose root is a FrameLayout, into final fields, among them a WebView, a video player view, image
 * buttons, counters and related-content sections. inflate inflates the layout and hands its root
 * to bind. bind finds each child by id in a fixed order and wraps the layout_actionbar4detail
 * child in its own ActionbarDetailBinding. It then either calls the private constructor with
 * everything found or throws a NullPointerException naming the first id that was absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import college.aliyun.AliyunVodPlayerView;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Every field is final and set once in the constructor, so the references held by an instance
 * never change after bind returns.
 */
public final class KnowledgeArticleDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AliyunVodPlayerView, so a view of another class at the aliVideoView id fails with
   * ClassCastException in bind. Its lookup comes first, so a missing player is reported ahead of
   * any other missing child.
   */
  @NonNull
  public final AliyunVodPlayerView aliVideoView;

  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final View defaultMask;

  /**
   * This is org.apmem.tools.layouts.FlowLayout, so the layout must use that class at the
   * flowLayout id or the assignment in bind fails.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageButton imageBtnComment;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageButton imgBtnShare;

  @NonNull
  public final ImageButton imgFav;

  @NonNull
  public final ImageButton imgLike;

  /**
   * Unlike the other fields, this is a binding, not a view: bind wraps the layout_actionbar4detail
   * child with ActionbarDetailBinding.bind, and the nested views are reached through that object.
   */
  @NonNull
  public final ActionbarDetailBinding layoutActionbar4detail;

  @NonNull
  public final LinearLayout linearlayoutRelatedArticle;

  @NonNull
  public final LinearLayout llArticleBottom;

  @NonNull
  public final LinearLayout llArticleTop;

  @NonNull
  public final LinearLayout lyAd;

  @NonNull
  public final LinearLayout lyAdList;

  @NonNull
  public final LinearLayout lyLabel;

  /**
   * lyRelatedJudgement, relatedJudgement and txtRelatedJudgement come from three separate ids
   * (ly_related_judgement, related_judgement, txt_related_judgement); the three regulation fields
   * follow the same pattern.
   */
  @NonNull
  public final LinearLayout lyRelatedJudgement;

  @NonNull
  public final LinearLayout lyRelatedRegulation;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout regionBottom;

  @NonNull
  public final LinearLayout regionWsAuthor;

  @NonNull
  public final LinearLayout relatedJudgement;

  @NonNull
  public final LinearLayout relatedRegion;

  @NonNull
  public final LinearLayout relatedRegulation;

  @NonNull
  public final TextView txtArticleAuthor;

  @NonNull
  public final TextView txtArticleDate;

  @NonNull
  public final TextView txtArticleTitle;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtCommentNumber;

  @NonNull
  public final TextView txtLikeNumber;

  @NonNull
  public final TextView txtRelatedJudgement;

  @NonNull
  public final TextView txtRelatedRegulation;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is non-null once
   * built. The thirty-five parameters are positional, so their order must match the argument list
   * in bind's return statement exactly, or same-typed views such as the many LinearLayouts would
   * be silently swapped.
   */
  private KnowledgeArticleDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AliyunVodPlayerView aliVideoView, @NonNull WebView contentWebView,
      @NonNull View defaultMask, @NonNull FlowLayout flowLayout,
      @NonNull ImageButton imageBtnComment, @NonNull ImageView imageCover,
      @NonNull ImageButton imgBtnShare, @NonNull ImageButton imgFav, @NonNull ImageButton imgLike,
      @NonNull ActionbarDetailBinding layoutActionbar4detail,
      @NonNull LinearLayout linearlayoutRelatedArticle, @NonNull LinearLayout llArticleBottom,
      @NonNull LinearLayout llArticleTop, @NonNull LinearLayout lyAd,
      @NonNull LinearLayout lyAdList, @NonNull LinearLayout lyLabel,
      @NonNull LinearLayout lyRelatedJudgement, @NonNull LinearLayout lyRelatedRegulation,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout regionBottom,
      @NonNull LinearLayout regionWsAuthor, @NonNull LinearLayout relatedJudgement,
      @NonNull LinearLayout relatedRegion, @NonNull LinearLayout relatedRegulation,
      @NonNull TextView txtArticleAuthor, @NonNull TextView txtArticleDate,
      @NonNull TextView txtArticleTitle, @NonNull TextView txtComment,
      @NonNull TextView txtCommentNumber, @NonNull TextView txtLikeNumber,
      @NonNull TextView txtRelatedJudgement, @NonNull TextView txtRelatedRegulation) {
    this.rootView = rootView;
    this.aliVideoView = aliVideoView;
    this.contentWebView = contentWebView;
    this.defaultMask = defaultMask;
    this.flowLayout = flowLayout;
    this.imageBtnComment = imageBtnComment;
    this.imageCover = imageCover;
    this.imgBtnShare = imgBtnShare;
    this.imgFav = imgFav;
    this.imgLike = imgLike;
    this.layoutActionbar4detail = layoutActionbar4detail;
    this.linearlayoutRelatedArticle = linearlayoutRelatedArticle;
    this.llArticleBottom = llArticleBottom;
    this.llArticleTop = llArticleTop;
    this.lyAd = lyAd;
    this.lyAdList = lyAdList;
    this.lyLabel = lyLabel;
    this.lyRelatedJudgement = lyRelatedJudgement;
    this.lyRelatedRegulation = lyRelatedRegulation;
    this.nestedScrollView = nestedScrollView;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.regionBottom = regionBottom;
    this.regionWsAuthor = regionWsAuthor;
    this.relatedJudgement = relatedJudgement;
    this.relatedRegion = relatedRegion;
    this.relatedRegulation = relatedRegulation;
    this.txtArticleAuthor = txtArticleAuthor;
    this.txtArticleDate = txtArticleDate;
    this.txtArticleTitle = txtArticleTitle;
    this.txtComment = txtComment;
    this.txtCommentNumber = txtCommentNumber;
    this.txtLikeNumber = txtLikeNumber;
    this.txtRelatedJudgement = txtRelatedJudgement;
    this.txtRelatedRegulation = txtRelatedRegulation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static KnowledgeArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the root gets no parent-derived LayoutParams and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching inside inflate would return the parent instead
    // of the root, and bind would search the wrong view. The addView below attaches afterwards and
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_knowledge_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeArticleDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor's parameters; when several children
      // are absent, the earliest in this order is the one named in the exception.
      id = R.id.aliVideoView;
      AliyunVodPlayerView aliVideoView =
          ViewBindings.findChildViewById(rootView, id);
      if (aliVideoView == null) {
        break missingId;
      }

      id = R.id.contentWebView;
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.default_mask;
      View defaultMask = ViewBindings.findChildViewById(rootView, id);
      if (defaultMask == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.image_btn_comment;
      ImageButton imageBtnComment = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnComment == null) {
        break missingId;
      }

      id = R.id.image_cover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.img_btn_share;
      ImageButton imgBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnShare == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageButton imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageButton imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      // Looked up as a plain View first, so a missing include is reported here under its own id
      // before any nested binding runs.
      id = R.id.layout_actionbar4detail;
      View layoutActionbar4detail = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar4detail == null) {
        break missingId;
      }
      // ActionbarDetailBinding.bind runs only on a non-null view, and its result, not the raw
      // view, is what the constructor receives. Nothing here catches what it throws, so any
      // exception escapes this method unchanged.
      ActionbarDetailBinding binding_layoutActionbar4detail = ActionbarDetailBinding.bind(layoutActionbar4detail);

      id = R.id.linearlayout_related_article;
      LinearLayout linearlayoutRelatedArticle =
          ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutRelatedArticle == null) {
        break missingId;
      }

      id = R.id.ll_article_bottom;
      LinearLayout llArticleBottom = ViewBindings.findChildViewById(rootView, id);
      if (llArticleBottom == null) {
        break missingId;
      }

      id = R.id.ll_article_top;
      LinearLayout llArticleTop = ViewBindings.findChildViewById(rootView, id);
      if (llArticleTop == null) {
        break missingId;
      }

      // ly_Ad, with its capital A, is a different id from ly_ad_list; lyAd and lyAdList each get
      // their own view.
      id = R.id.ly_Ad;
      LinearLayout lyAd = ViewBindings.findChildViewById(rootView, id);
      if (lyAd == null) {
        break missingId;
      }

      id = R.id.ly_ad_list;
      LinearLayout lyAdList = ViewBindings.findChildViewById(rootView, id);
      if (lyAdList == null) {
        break missingId;
      }

      id = R.id.ly_label;
      LinearLayout lyLabel = ViewBindings.findChildViewById(rootView, id);
      if (lyLabel == null) {
        break missingId;
      }

      id = R.id.ly_related_judgement;
      LinearLayout lyRelatedJudgement = ViewBindings.findChildViewById(rootView, id);
      if (lyRelatedJudgement == null) {
        break missingId;
      }

      id = R.id.ly_related_regulation;
      LinearLayout lyRelatedRegulation =
          ViewBindings.findChildViewById(rootView, id);
      if (lyRelatedRegulation == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView =
          ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // recyclerView is found by id alone; nestedScrollView was looked up separately, and nothing
      // here checks whether one sits inside the other.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.region_bottom;
      RelativeLayout regionBottom = ViewBindings.findChildViewById(rootView, id);
      if (regionBottom == null) {
        break missingId;
      }

      id = R.id.region_ws_author;
      LinearLayout regionWsAuthor = ViewBindings.findChildViewById(rootView, id);
      if (regionWsAuthor == null) {
        break missingId;
      }

      id = R.id.related_judgement;
      LinearLayout relatedJudgement = ViewBindings.findChildViewById(rootView, id);
      if (relatedJudgement == null) {
        break missingId;
      }

      id = R.id.related_region;
      LinearLayout relatedRegion = ViewBindings.findChildViewById(rootView, id);
      if (relatedRegion == null) {
        break missingId;
      }

      id = R.id.related_regulation;
      LinearLayout relatedRegulation = ViewBindings.findChildViewById(rootView, id);
      if (relatedRegulation == null) {
        break missingId;
      }

      id = R.id.txtArticleAuthor;
      TextView txtArticleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtArticleAuthor == null) {
        break missingId;
      }

      id = R.id.txtArticleDate;
      TextView txtArticleDate = ViewBindings.findChildViewById(rootView, id);
      if (txtArticleDate == null) {
        break missingId;
      }

      id = R.id.txtArticleTitle;
      TextView txtArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtArticleTitle == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_comment_number;
      TextView txtCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentNumber == null) {
        break missingId;
      }

      // A missing counter is named only when every earlier lookup, including all four image
      // buttons, has succeeded.
      id = R.id.txt_like_number;
      TextView txtLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeNumber == null) {
        break missingId;
      }

      id = R.id.txt_related_judgement;
      TextView txtRelatedJudgement = ViewBindings.findChildViewById(rootView, id);
      if (txtRelatedJudgement == null) {
        break missingId;
      }

      id = R.id.txt_related_regulation;
      TextView txtRelatedRegulation = ViewBindings.findChildViewById(rootView, id);
      if (txtRelatedRegulation == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups and the nested bind succeeded; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new KnowledgeArticleDetailBinding((FrameLayout) rootView, aliVideoView, contentWebView,
          defaultMask, flowLayout, imageBtnComment, imageCover, imgBtnShare, imgFav, imgLike,
          binding_layoutActionbar4detail, linearlayoutRelatedArticle, llArticleBottom, llArticleTop,
          lyAd, lyAdList, lyLabel, lyRelatedJudgement, lyRelatedRegulation, nestedScrollView,
          progressbar, recyclerView, regionBottom, regionWsAuthor, relatedJudgement, relatedRegion,
          relatedRegulation, txtArticleAuthor, txtArticleDate, txtArticleTitle, txtComment,
          txtCommentNumber, txtLikeNumber, txtRelatedJudgement, txtRelatedRegulation);
    }
    // id still holds the failed lookup, so an absent txt_comment, for example, ends the message
    // with its resource name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
