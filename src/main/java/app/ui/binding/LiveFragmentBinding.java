/*
 * Holds typed references to the views of the fragment_live layout, including a nested translation
 * binding, so screen code can reach its texture surface, recycler list, gift grid, SVGA player,
 * fee views and buttons without lookups. inflate builds the tree from R.layout.fragment_live and
 * passes it to bind. bind resolves each child by ID in a fixed order, hands the translation
 * subtree to ItemLiveTranslationBinding.bind, and calls the private constructor only after every
 * required view is found. Every field is non-null except bg, which bind accepts when absent, and
 * getRoot returns the ConstraintLayout that holds them all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;
import com.fenrazo.hoook.ui.dynamic.LiveHeartView;
import com.fenrazo.hoook.views.GiftGridView;
import com.fenrazo.hoook.views.InnerRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;

import work.edwinlib.android.widget.multi.MultiConstraintLayout;
import work.edwinlib.android.widget.multi.MultiImageView;
import work.edwinlib.android.widget.multi.MultiTextView;

public final class LiveFragmentBinding implements ViewBinding {
   /**
    * Root passed to bind, cast to ConstraintLayout; kept private and reached only through getRoot.
    */
   @NonNull
   private final ConstraintLayout rootView;
   /**
    * Bound from the view whose ID is DMPlaceholder; the field name differs in case from that ID,
    * so a search for the ID will not match this field.
    */
   @NonNull
   public final AppCompatTextView dmPlaceholder;
   @NonNull
   public final AppCompatImageView avatar;
   @NonNull
   public final AppCompatTextView balance;
   /**
    * The only field that may be null: bind never rejects a missing bg, so every use must check it
    * for null first.
    */
   @Nullable
   public final AppCompatImageView bg;
   @NonNull
   public final MultiImageView clearScreen;
   @NonNull
   public final AppCompatImageView close;
   @NonNull
   public final AppCompatTextView count;
   /**
    * The only editable view in this binding; bind reads nothing from it and attaches no listeners,
    * so callers set those up.
    */
   @NonNull
   public final AppCompatEditText edit;
   @NonNull
   public final MultiTextView feeBtn;
   /**
    * A container held by its concrete ConstraintLayout type; it is looked up on its own,
    * independent of any views it may contain.
    */
   @NonNull
   public final ConstraintLayout feeShade;
   @NonNull
   public final AppCompatTextView feeText;
   @NonNull
   public final MultiImageView fullScreen;
   @NonNull
   public final MultiImageView gift;
   /**
    * Custom grid type, looked up like the others; bind configures nothing on it, so any data it
    * shows must be supplied after binding.
    */
   @NonNull
   public final GiftGridView giftGrid;
   @NonNull
   public final ConstraintLayout giftGridRoot;
   @NonNull
   public final AppCompatImageView giftImg;
   @NonNull
   public final AppCompatTextView giftName;
   @NonNull
   public final AppCompatImageView giftSenderAvatar;
   @NonNull
   public final AppCompatTextView giftSenderName;
   @NonNull
   public final ConstraintLayout giftTabRoot;
   @NonNull
   public final MultiTextView hint;
   /**
    * MultiConstraintLayout from the edwinlib multi widget set, held by that type so callers can
    * use its own methods without a cast.
    */
   @NonNull
   public final MultiConstraintLayout infoRoot;
   @NonNull
   public final MultiImageView like;
   @NonNull
   public final LiveHeartView liveHeartView;
   @NonNull
   public final MultiTextView newMsgBubble;
   /**
    * Required InnerRecyclerView; bind sets no adapter or layout manager, so callers must attach
    * them before it can show items.
    */
   @NonNull
   public final InnerRecyclerView recyclerview;
   @NonNull
   public final MultiTextView send;
   @NonNull
   public final MultiImageView showScreen;
   @NonNull
   public final AppCompatTextView starName;
   /**
    * SVGA player view; bind loads no animation into it and only holds the reference.
    */
   @NonNull
   public final SVGAImageView svgaView;
   /**
    * Found like any other view; bind sets no surface listener, so callers who draw into it must
    * register one themselves.
    */
   @NonNull
   public final TextureView texture;
   /**
    * Not a view but a nested binding built from the view whose ID is translation, so that
    * subtree's children are reached through this object rather than as fields here.
    */
   @NonNull
   public final ItemLiveTranslationBinding translation;
   /**
    * A separate FrameLayout with its own ID, looked up after the translation subtree has been
    * bound.
    */
   @NonNull
   public final FrameLayout translationRoot;
   @NonNull
   public final AppCompatImageView watermark;

   /**
    * Private so that instances come only from bind, which has already checked every argument
    * marked NonNull; the constructor stores the references without checking them again.
    */
   private LiveFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView dmPlaceholder, @NonNull AppCompatImageView avatar, @NonNull AppCompatTextView balance, @Nullable AppCompatImageView bg, @NonNull MultiImageView clearScreen, @NonNull AppCompatImageView close, @NonNull AppCompatTextView count, @NonNull AppCompatEditText edit, @NonNull MultiTextView feeBtn, @NonNull ConstraintLayout feeShade, @NonNull AppCompatTextView feeText, @NonNull MultiImageView fullScreen, @NonNull MultiImageView gift, @NonNull GiftGridView giftGrid, @NonNull ConstraintLayout giftGridRoot, @NonNull AppCompatImageView giftImg, @NonNull AppCompatTextView giftName, @NonNull AppCompatImageView giftSenderAvatar, @NonNull AppCompatTextView giftSenderName, @NonNull ConstraintLayout giftTabRoot, @NonNull MultiTextView hint, @NonNull MultiConstraintLayout infoRoot, @NonNull MultiImageView like, @NonNull LiveHeartView liveHeartView, @NonNull MultiTextView newMsgBubble, @NonNull InnerRecyclerView recyclerview, @NonNull MultiTextView send, @NonNull MultiImageView showScreen, @NonNull AppCompatTextView starName, @NonNull SVGAImageView svgaView, @NonNull TextureView texture, @NonNull ItemLiveTranslationBinding translation, @NonNull FrameLayout translationRoot, @NonNull AppCompatImageView watermark) {
      this.rootView = rootView;
      this.dmPlaceholder = dmPlaceholder;
      this.avatar = avatar;
      this.balance = balance;
      this.bg = bg;
      this.clearScreen = clearScreen;
      this.close = close;
      this.count = count;
      this.edit = edit;
      this.feeBtn = feeBtn;
      this.feeShade = feeShade;
      this.feeText = feeText;
      this.fullScreen = fullScreen;
      this.gift = gift;
      this.giftGrid = giftGrid;
      this.giftGridRoot = giftGridRoot;
      this.giftImg = giftImg;
      this.giftName = giftName;
      this.giftSenderAvatar = giftSenderAvatar;
      this.giftSenderName = giftSenderName;
      this.giftTabRoot = giftTabRoot;
      this.hint = hint;
      this.infoRoot = infoRoot;
      this.like = like;
      this.liveHeartView = liveHeartView;
      this.newMsgBubble = newMsgBubble;
      this.recyclerview = recyclerview;
      this.send = send;
      this.showScreen = showScreen;
      this.starName = starName;
      this.svgaView = svgaView;
      this.texture = texture;
      this.translation = translation;
      this.translationRoot = translationRoot;
      this.watermark = watermark;
   }

   @NonNull
   public static LiveFragmentBinding bind(@NonNull View rootView) {
      // id starts at the first required ID and is overwritten just before each later required
      // lookup, so falling out of the nest leaves id naming exactly the view that returned null.
      int id = R.id.DMPlaceholder;
      AppCompatTextView DMPlaceholder = rootView.findViewById(id);
      if (DMPlaceholder != null) {
         id = R.id.avatar;
         AppCompatImageView avatar = rootView.findViewById(id);
         if (avatar != null) {
            id = R.id.balance;
            AppCompatTextView balance = rootView.findViewById(id);
            if (balance != null) {
               // bg is optional, so it is not null-checked
               AppCompatImageView bg = rootView.findViewById(R.id.bg);
               id = R.id.clearScreen;
               MultiImageView clearScreen = rootView.findViewById(id);
               if (clearScreen != null) {
                  id = R.id.close;
                  AppCompatImageView close = rootView.findViewById(id);
                  if (close != null) {
                     id = R.id.count;
                     AppCompatTextView count = rootView.findViewById(id);
                     if (count != null) {
                        id = R.id.edit;
                        AppCompatEditText edit = rootView.findViewById(id);
                        if (edit != null) {
                           id = R.id.feeBtn;
                           MultiTextView feeBtn = rootView.findViewById(id);
                           if (feeBtn != null) {
                              id = R.id.feeShade;
                              ConstraintLayout feeShade = rootView.findViewById(id);
                              if (feeShade != null) {
                                 id = R.id.feeText;
                                 AppCompatTextView feeText = rootView.findViewById(id);
                                 if (feeText != null) {
                                    id = R.id.fullScreen;
                                    MultiImageView fullScreen = rootView.findViewById(id);
                                    if (fullScreen != null) {
                                       id = R.id.gift;
                                       MultiImageView gift = rootView.findViewById(id);
                                       if (gift != null) {
                                          id = R.id.giftGrid;
                                          GiftGridView giftGrid = rootView.findViewById(id);
                                          if (giftGrid != null) {
                                             id = R.id.giftGridRoot;
                                             ConstraintLayout giftGridRoot = rootView.findViewById(id);
                                             if (giftGridRoot != null) {
                                                id = R.id.giftImg;
                                                AppCompatImageView giftImg = rootView.findViewById(id);
                                                if (giftImg != null) {
                                                   id = R.id.giftName;
                                                   AppCompatTextView giftName = rootView.findViewById(id);
                                                   if (giftName != null) {
                                                      id = R.id.giftSenderAvatar;
                                                      AppCompatImageView giftSenderAvatar = rootView.findViewById(id);
                                                      if (giftSenderAvatar != null) {
                                                         id = R.id.giftSenderName;
                                                         AppCompatTextView giftSenderName = rootView.findViewById(id);
                                                         if (giftSenderName != null) {
                                                            id = R.id.giftTabRoot;
                                                            ConstraintLayout giftTabRoot = rootView.findViewById(id);
                                                            if (giftTabRoot != null) {
                                                               id = R.id.hint;
                                                               MultiTextView hint = rootView.findViewById(id);
                                                               if (hint != null) {
                                                                  id = R.id.infoRoot;
                                                                  MultiConstraintLayout infoRoot = rootView.findViewById(id);
                                                                  if (infoRoot != null) {
                                                                     id = R.id.like;
                                                                     MultiImageView like = rootView.findViewById(id);
                                                                     if (like != null) {
                                                                        id = R.id.liveHeartView;
                                                                        LiveHeartView liveHeartView = rootView.findViewById(id);
                                                                        if (liveHeartView != null) {
                                                                           id = R.id.newMsgBubble;
                                                                           MultiTextView newMsgBubble = rootView.findViewById(id);
                                                                           if (newMsgBubble != null) {
                                                                              id = R.id.recyclerview;
                                                                              InnerRecyclerView recyclerview = rootView.findViewById(id);
                                                                              if (recyclerview != null) {
                                                                                 id = R.id.send;
                                                                                 MultiTextView send = rootView.findViewById(id);
                                                                                 if (send != null) {
                                                                                    id = R.id.showScreen;
                                                                                    MultiImageView showScreen = rootView.findViewById(id);
                                                                                    if (showScreen != null) {
                                                                                       id = R.id.starName;
                                                                                       AppCompatTextView starName = rootView.findViewById(id);
                                                                                       if (starName != null) {
                                                                                          id = R.id.svgaView;
                                                                                          SVGAImageView svgaView = rootView.findViewById(id);
                                                                                          if (svgaView != null) {
                                                                                             id = R.id.texture;
                                                                                             TextureView texture = rootView.findViewById(id);
                                                                                             if (texture != null) {
                                                                                                id = R.id.translation;
                                                                                                // Fetched as a plain View because only its subtree
                                                                                                // is used; it is passed to
                                                                                                // ItemLiveTranslationBinding.bind rather than stored
                                                                                                // itself.
                                                                                                View translation = rootView.findViewById(id);
                                                                                                if (translation != null) {
                                                                                                   // The nested bind runs before translationRoot and
                                                                                                   // watermark are checked, and any exception it throws
                                                                                                   // leaves this method at once, so a problem inside
                                                                                                   // the translation subtree is reported ahead of a
                                                                                                   // later missing view here.
                                                                                                   ItemLiveTranslationBinding translationBinding = ItemLiveTranslationBinding.bind(translation);
                                                                                                   id = R.id.translationRoot;
                                                                                                   FrameLayout translationRoot = rootView.findViewById(id);
                                                                                                   if (translationRoot != null) {
                                                                                                      id = R.id.watermark;
                                                                                                      AppCompatImageView watermark = rootView.findViewById(id);
                                                                                                      if (watermark != null) {
                                                                                                         // Reached only when every required lookup succeeded;
                                                                                                         // bg may still be null at this point and is passed
                                                                                                         // through as it is.
                                                                                                         return new LiveFragmentBinding((ConstraintLayout)rootView, DMPlaceholder, avatar, balance, bg, clearScreen, close, count, edit, feeBtn, feeShade, feeText, fullScreen, gift, giftGrid, giftGridRoot, giftImg, giftName, giftSenderAvatar, giftSenderName, giftTabRoot, hint, infoRoot, like, liveHeartView, newMsgBubble, recyclerview, send, showScreen, starName, svgaView, texture, translationBinding, translationRoot, watermark);
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Runs after the first null lookup; getResourceName turns the stored id into a name of the
      // form package:id/entry, so a missing liveHeartView gives the message followed by
      // package:id/liveHeartView.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing instead of returning null means callers never get a partly bound instance.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static LiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static LiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false; when parent is given it only supplies LayoutParams, and
      // attaching is left to the explicit addView below.
      View root = inflater.inflate(R.layout.fragment_live, parent, false);
      // addView runs before bind, so if bind then throws, the inflated view stays attached to
      // parent; a true attachToParent with a null parent throws NullPointerException here.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
