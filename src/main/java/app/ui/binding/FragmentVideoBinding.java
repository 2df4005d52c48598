/*
 * Binds the views of the fragment_video layout to typed final fields, so callers can reach each
 * widget without looking it up again. inflate delegates to inflateAttach, which inflates the
 * layout, adds it to a parent if asked, and passes the new view to bind; bind can also be called
 * on a view inflated elsewhere. bind looks up every id under the given view and checks the
 * required ones one after another in a fixed order. It builds the holder only when all of them are
 * present; otherwise it throws NullPointerException naming the first missing id. Fields marked
 * @Nullable may be absent from the layout and are then stored as null, while @NonNull fields are
 * non-null after a successful bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hoookapp.android.R;

import work.edwinlib.android.widget.multi.MultiTextView;

/**
 * The type Fragment video binding.
 */
public final class FragmentVideoBinding implements ViewBinding {
    /**
     * The top-level view passed to bind, kept private and exposed only through getRoot; bind casts
     * that view to ConstraintLayout, so a root of another type fails with ClassCastException
     * before this field is ever set.
     */
    @NonNull
    private final ConstraintLayout root;
    
    /**
     * Required and checked first in bind, so a layout lacking DMPlaceholder is reported ahead of
     * any other missing view.
     */
    @NonNull
    public final AppCompatTextView dmPlaceholder;
    
    @NonNull
    public final AppCompatImageView back;
    
    /**
     * Optional and looked up under the id bg rather than an id matching the field name; it is null
     * when the layout has no such view, so callers must check before use.
     */
    @Nullable
    public final AppCompatImageView background;
    
    @Nullable
    public final ConstraintLayout buttonsRoot;
    
    @Nullable
    public final AppCompatTextView commentCount;
    
    @Nullable
    public final LinearLayoutCompat commentRoot;
    
    @Nullable
    public final AppCompatTextView createTime;
    
    /**
     * Declared as plain View, so a widget of any class with the id detailRoot satisfies the
     * lookup; only its presence is enforced.
     */
    @NonNull
    public final View detailRoot;
    
    @Nullable
    public final AppCompatEditText edit;
    
    @Nullable
    public final AppCompatTextView editHint;
    
    @Nullable
    public final ConstraintLayout editRoot;
    
    /**
     * Declared as the library's MultiTextView, so the view with id feeBtn must be that class or a
     * subclass or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MultiTextView feeBtn;
    
    @NonNull
    public final ConstraintLayout feeShade;
    
    @NonNull
    public final AppCompatTextView feeText;
    
    @Nullable
    public final AppCompatImageView fullScreen;
    
    @Nullable
    public final AppCompatImageView headerClose;
    
    @Nullable
    public final AppCompatTextView headerText;
    
    @Nullable
    public final AppCompatImageView like;
    
    @Nullable
    public final AppCompatTextView likeCount;
    
    @Nullable
    public final AppCompatImageView likeIcon;
    
    @Nullable
    public final LinearLayoutCompat likeRoot;
    
    @NonNull
    public final AppCompatImageView more;
    
    @NonNull
    public final AppCompatImageView play;
    
    @Nullable
    public final AppCompatTextView playCount;
    
    @NonNull
    public final ConstraintLayout playEditRoot;
    
    @Nullable
    public final LinearLayoutCompat playRoot;
    
    /**
     * quality1080, quality480 and quality720 are required text views for the ids quality_1080,
     * quality_480 and quality_720, and bind checks them in that same order.
     */
    @NonNull
    public final AppCompatTextView quality1080;
    
    @NonNull
    public final AppCompatTextView quality480;
    
    @NonNull
    public final AppCompatTextView quality720;
    
    @NonNull
    public final HorizontalScrollView qualityRoot;
    
    @NonNull
    public final AppCompatTextView qualityTitle;
    
    /**
     * Optional; null when the layout has no recyclerview id, so adapter or layout-manager setup
     * has to be guarded by a null check.
     */
    @Nullable
    public final RecyclerView recyclerview;
    
    @Nullable
    public final ConstraintLayout recyclerviewHeader;
    
    @Nullable
    public final ConstraintLayout recyclerviewRoot;
    
    @Nullable
    public final AppCompatTextView report;
    
    /**
     * Required seek bar; bind checks it after the optional recycler and report lookups and before
     * seekRoot.
     */
    @NonNull
    public final AppCompatSeekBar seek;
    
    @NonNull
    public final LinearLayoutCompat seekRoot;
    
    @Nullable
    public final AppCompatTextView shareCount;
    
    @Nullable
    public final LinearLayoutCompat shareRoot;
    
    /**
     * speed05 through speed2 are six required text views whose field names drop the underscores of
     * their ids, for example speed_0_75 becomes speed075 and speed_1_25 becomes speed125.
     */
    @NonNull
    public final AppCompatTextView speed05;
    
    @NonNull
    public final AppCompatTextView speed075;
    
    @NonNull
    public final AppCompatTextView speed1;
    
    @NonNull
    public final AppCompatTextView speed125;
    
    @NonNull
    public final AppCompatTextView speed15;
    
    @NonNull
    public final AppCompatTextView speed2;
    
    @NonNull
    public final AppCompatImageView starAvatar;
    
    @NonNull
    public final AppCompatTextView starName;
    
    /**
     * Declared as plain View like detailRoot, so only the existence of the subscribe id is
     * enforced, not its widget class.
     */
    @NonNull
    public final View subscribe;
    
    /**
     * Required TextureView; bind fails with NullPointerException if the layout has no texture id
     * and with ClassCastException if that id belongs to another widget class.
     */
    @NonNull
    public final TextureView texture;
    
    @NonNull
    public final HorizontalScrollView timesRoot;
    
    @NonNull
    public final AppCompatTextView timesTitle;
    
    @Nullable
    public final AppCompatTextView title;
    
    @NonNull
    public final AppCompatImageView videoImg;
    
    @NonNull
    public final FrameLayout videoRoot;
    
    /**
     * The last required view bind checks, so a missing videoTime is reported only when every
     * earlier required view was found.
     */
    @NonNull
    public final AppCompatTextView videoTime;
    
    private FragmentVideoBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView dmPlaceholder, @NonNull AppCompatImageView back, @Nullable AppCompatImageView background, @Nullable ConstraintLayout buttonsRoot, @Nullable AppCompatTextView commentCount, @Nullable LinearLayoutCompat commentRoot, @Nullable AppCompatTextView createTime, @NonNull View detailRoot, @Nullable AppCompatEditText edit, @Nullable AppCompatTextView editHint, @Nullable ConstraintLayout editRoot, @NonNull MultiTextView feeBtn, @NonNull ConstraintLayout feeShade, @NonNull AppCompatTextView feeText, @Nullable AppCompatImageView fullScreen, @Nullable AppCompatImageView headerClose, @Nullable AppCompatTextView headerText, @Nullable AppCompatImageView like, @Nullable AppCompatTextView likeCount, @Nullable AppCompatImageView likeIcon, @Nullable LinearLayoutCompat likeRoot, @NonNull AppCompatImageView more, @NonNull AppCompatImageView play, @Nullable AppCompatTextView playCount, @NonNull ConstraintLayout playEditRoot, @Nullable LinearLayoutCompat playRoot, @NonNull AppCompatTextView quality1080, @NonNull AppCompatTextView quality480, @NonNull AppCompatTextView quality720, @NonNull HorizontalScrollView qualityRoot, @NonNull AppCompatTextView qualityTitle, @Nullable RecyclerView recyclerview, @Nullable ConstraintLayout recyclerviewHeader, @Nullable ConstraintLayout recyclerviewRoot, @Nullable AppCompatTextView report, @NonNull AppCompatSeekBar seek, @NonNull LinearLayoutCompat seekRoot, @Nullable AppCompatTextView shareCount, @Nullable LinearLayoutCompat shareRoot, @NonNull AppCompatTextView speed05, @NonNull AppCompatTextView speed075, @NonNull AppCompatTextView speed1, @NonNull AppCompatTextView speed125, @NonNull AppCompatTextView speed15, @NonNull AppCompatTextView speed2, @NonNull AppCompatImageView starAvatar, @NonNull AppCompatTextView starName, @NonNull View subscribe, @NonNull TextureView texture, @NonNull HorizontalScrollView timesRoot, @NonNull AppCompatTextView timesTitle, @Nullable AppCompatTextView title, @NonNull AppCompatImageView videoImg, @NonNull FrameLayout videoRoot, @NonNull AppCompatTextView videoTime) {
        this.root = root;
        this.dmPlaceholder = dmPlaceholder;
        this.back = back;
        this.background = background;
        this.buttonsRoot = buttonsRoot;
        this.commentCount = commentCount;
        this.commentRoot = commentRoot;
        this.createTime = createTime;
        this.detailRoot = detailRoot;
        this.edit = edit;
        this.editHint = editHint;
        this.editRoot = editRoot;
        this.feeBtn = feeBtn;
        this.feeShade = feeShade;
        this.feeText = feeText;
        this.fullScreen = fullScreen;
        this.headerClose = headerClose;
        this.headerText = headerText;
        this.like = like;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.likeRoot = likeRoot;
        this.more = more;
        this.play = play;
        this.playCount = playCount;
        this.playEditRoot = playEditRoot;
        this.playRoot = playRoot;
        this.quality1080 = quality1080;
        this.quality480 = quality480;
        this.quality720 = quality720;
        this.qualityRoot = qualityRoot;
        this.qualityTitle = qualityTitle;
        this.recyclerview = recyclerview;
        this.recyclerviewHeader = recyclerviewHeader;
        this.recyclerviewRoot = recyclerviewRoot;
        this.report = report;
        this.seek = seek;
        this.seekRoot = seekRoot;
        this.shareCount = shareCount;
        this.shareRoot = shareRoot;
        this.speed05 = speed05;
        this.speed075 = speed075;
        this.speed1 = speed1;
        this.speed125 = speed125;
        this.speed15 = speed15;
        this.speed2 = speed2;
        this.starAvatar = starAvatar;
        this.starName = starName;
        this.subscribe = subscribe;
        this.texture = texture;
        this.timesRoot = timesRoot;
        this.timesTitle = timesTitle;
        this.title = title;
        this.videoImg = videoImg;
        this.videoRoot = videoRoot;
        this.videoTime = videoTime;
    }
    
    /**
     * Meets the ViewBinding contract by returning the same view passed to bind, typed as
     * ConstraintLayout so callers need no cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root gets no layout params from a parent
        // and stays detached until the caller adds it somewhere.
        return inflateAttach(inflater, null, false);
    }
    
    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view; with false, parent may be null and is used only during inflation.
     */
    @NonNull
    public static FragmentVideoBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, which then uses parent only to build layout params
        // for the root; attaching is done on the next lines, so the value returned here is the new
        // view itself rather than parent.
        View view = inflater.inflate(R.layout.fragment_video, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if a required view is missing the exception
            // is thrown with the view already inside parent.
            parent.addView(view);
        }
        // Hands the freshly inflated view to bind, so the same null checks apply whether the
        // caller inflates through here or calls bind directly.
        return bind(view);
    }
    
    @NonNull
    public static FragmentVideoBinding bind(@NonNull View view) {
        // id of the last required view looked up, reported if it is missing
        int id = R.id.DMPlaceholder;
        // findViewById searches the given view and all its descendants; its result is cast to the
        // declared local type, so a view of the wrong class throws ClassCastException here rather
        // than reaching the NullPointerException at the end.
        AppCompatTextView dmPlaceholder = view.findViewById(R.id.DMPlaceholder);
        if (dmPlaceholder != null) {
            // Each required lookup sets id before searching, so when control falls out of the
            // nesting id holds the first required view that came back null; for example, with
            // DMPlaceholder and back present but detailRoot absent, id ends as R.id.detailRoot and
            // that name is reported.
            id = R.id.back;
            AppCompatImageView back = view.findViewById(R.id.back);
            if (back != null) {
                // Optional lookups leave id unchanged and are not checked; any null they return
                // goes into the constructor as is.
                AppCompatImageView background = view.findViewById(R.id.bg);
                ConstraintLayout buttonsRoot = view.findViewById(R.id.buttonsRoot);
                AppCompatTextView commentCount = view.findViewById(R.id.commentCount);
                LinearLayoutCompat commentRoot = view.findViewById(R.id.commentRoot);
                AppCompatTextView createTime = view.findViewById(R.id.createTime);
                id = R.id.detailRoot;
                View detailRoot = view.findViewById(R.id.detailRoot);
                if (detailRoot != null) {
                    AppCompatEditText edit = view.findViewById(R.id.edit);
                    AppCompatTextView editHint = view.findViewById(R.id.editHint);
                    ConstraintLayout editRoot = view.findViewById(R.id.editRoot);
                    id = R.id.feeBtn;
                    // A missing feeBtn stops the chain here, so later lookups such as feeShade and
                    // feeText never run and cannot be the reported id.
                    MultiTextView feeBtn = view.findViewById(R.id.feeBtn);
                    if (feeBtn != null) {
                        id = R.id.feeShade;
                        ConstraintLayout feeShade = view.findViewById(R.id.feeShade);
                        if (feeShade != null) {
                            id = R.id.feeText;
                            AppCompatTextView feeText = view.findViewById(R.id.feeText);
                            if (feeText != null) {
                                AppCompatImageView fullScreen = view.findViewById(R.id.fullScreen);
                                AppCompatImageView headerClose = view.findViewById(R.id.headerClose);
                                AppCompatTextView headerText = view.findViewById(R.id.headerText);
                                AppCompatImageView like = view.findViewById(R.id.like);
                                AppCompatTextView likeCount = view.findViewById(R.id.likeCount);
                                AppCompatImageView likeIcon = view.findViewById(R.id.likeIcon);
                                LinearLayoutCompat likeRoot = view.findViewById(R.id.likeRoot);
                                id = R.id.more;
                                AppCompatImageView more = view.findViewById(R.id.more);
                                if (more != null) {
                                    id = R.id.play;
                                    AppCompatImageView play = view.findViewById(R.id.play);
                                    if (play != null) {
                                        AppCompatTextView playCount = view.findViewById(R.id.playCount);
                                        id = R.id.playEditRoot;
                                        ConstraintLayout playEditRoot = view.findViewById(R.id.playEditRoot);
                                        if (playEditRoot != null) {
                                            LinearLayoutCompat playRoot = view.findViewById(R.id.playRoot);
                                            id = R.id.quality_1080;
                                            AppCompatTextView quality1080 = view.findViewById(R.id.quality_1080);
                                            if (quality1080 != null) {
                                                id = R.id.quality_480;
                                                AppCompatTextView quality480 = view.findViewById(R.id.quality_480);
                                                if (quality480 != null) {
                                                    id = R.id.quality_720;
                                                    AppCompatTextView quality720 = view.findViewById(R.id.quality_720);
                                                    if (quality720 != null) {
                                                        id = R.id.qualityRoot;
                                                        HorizontalScrollView qualityRoot = view.findViewById(R.id.qualityRoot);
                                                        if (qualityRoot != null) {
                                                            id = R.id.qualityTitle;
                                                            AppCompatTextView qualityTitle = view.findViewById(R.id.qualityTitle);
                                                            if (qualityTitle != null) {
                                                                RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
                                                                ConstraintLayout recyclerviewHeader = view.findViewById(R.id.recyclerviewHeader);
                                                                ConstraintLayout recyclerviewRoot = view.findViewById(R.id.recyclerviewRoot);
                                                                AppCompatTextView report = view.findViewById(R.id.report);
                                                                id = R.id.seek;
                                                                // From here on the same pattern continues: each
                                                                // required view gets its id recorded, is looked up,
                                                                // and guards the next level of nesting.
                                                                AppCompatSeekBar seek = view.findViewById(R.id.seek);
                                                                if (seek != null) {
                                                                    id = R.id.seekRoot;
                                                                    LinearLayoutCompat seekRoot = view.findViewById(R.id.seekRoot);
                                                                    if (seekRoot != null) {
                                                                        AppCompatTextView shareCount = view.findViewById(R.id.shareCount);
                                                                        LinearLayoutCompat shareRoot = view.findViewById(R.id.shareRoot);
                                                                        id = R.id.speed_0_5;
                                                                        AppCompatTextView speed05 = view.findViewById(R.id.speed_0_5);
                                                                        if (speed05 != null) {
                                                                            id = R.id.speed_0_75;
                                                                            AppCompatTextView speed075 = view.findViewById(R.id.speed_0_75);
                                                                            if (speed075 != null) {
                                                                                id = R.id.speed_1;
                                                                                AppCompatTextView speed1 = view.findViewById(R.id.speed_1);
                                                                                if (speed1 != null) {
                                                                                    id = R.id.speed_1_25;
                                                                                    AppCompatTextView speed125 = view.findViewById(R.id.speed_1_25);
                                                                                    if (speed125 != null) {
                                                                                        id = R.id.speed_1_5;
                                                                                        AppCompatTextView speed15 = view.findViewById(R.id.speed_1_5);
                                                                                        if (speed15 != null) {
                                                                                            id = R.id.speed_2;
                                                                                            AppCompatTextView speed2 = view.findViewById(R.id.speed_2);
                                                                                            if (speed2 != null) {
                                                                                                id = R.id.starAvatar;
                                                                                                AppCompatImageView starAvatar = view.findViewById(R.id.starAvatar);
                                                                                                if (starAvatar != null) {
                                                                                                    id = R.id.starName;
                                                                                                    AppCompatTextView starName = view.findViewById(R.id.starName);
                                                                                                    if (starName != null) {
                                                                                                        id = R.id.subscribe;
                                                                                                        // Like detailRoot, subscribe is read as plain View,
                                                                                                        // so any widget class with this id passes.
                                                                                                        View subscribe = view.findViewById(R.id.subscribe);
                                                                                                        if (subscribe != null) {
                                                                                                            id = R.id.texture;
                                                                                                            TextureView texture = view.findViewById(R.id.texture);
                                                                                                            if (texture != null) {
                                                                                                                id = R.id.timesRoot;
                                                                                                                HorizontalScrollView timesRoot = view.findViewById(R.id.timesRoot);
                                                                                                                if (timesRoot != null) {
                                                                                                                    id = R.id.timesTitle;
                                                                                                                    AppCompatTextView timesTitle = view.findViewById(R.id.timesTitle);
                                                                                                                    if (timesTitle != null) {
                                                                                                                        // The view is optional, so a miss leaves `title` null
                                                                                                                        // instead of throwing.
                                                                                                                        AppCompatTextView title = view.findViewById(R.id.title);
                                                                                                                        id = R.id.videoImg;
                                                                                                                        AppCompatImageView videoImg = view.findViewById(R.id.videoImg);
                                                                                                                        if (videoImg != null) {
                                                                                                                            id = R.id.videoRoot;
                                                                                                                            FrameLayout videoRoot = view.findViewById(R.id.videoRoot);
                                                                                                                            if (videoRoot != null) {
                                                                                                                                id = R.id.videoTime;
                                                                                                                                AppCompatTextView videoTime = view.findViewById(R.id.videoTime);
                                                                                                                                if (videoTime != null) {
                                                                                                                                    // Reached only when every required check has passed;
                                                                                                                                    // the passed view is cast to ConstraintLayout, so
                                                                                                                                    // bind must receive the layout's own root, not a
                                                                                                                                    // child of it or a wrapper around it.
                                                                                                                                    return new FragmentVideoBinding((ConstraintLayout) view, dmPlaceholder, back, background, buttonsRoot, commentCount, commentRoot, createTime, detailRoot, edit, editHint, editRoot, feeBtn, feeShade, feeText, fullScreen, headerClose, headerText, like, likeCount, likeIcon, likeRoot, more, play, playCount, playEditRoot, playRoot, quality1080, quality480, quality720, qualityRoot, qualityTitle, recyclerview, recyclerviewHeader, recyclerviewRoot, report, seek, seekRoot, shareCount, shareRoot, speed05, speed075, speed1, speed125, speed15, speed2, starAvatar, starName, subscribe, texture, timesRoot, timesTitle, title, videoImg, videoRoot, videoTime);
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
        // Any failed check falls through the closing braces to here; getResourceName turns the
        // numeric id into the resource's full name for the message, and callers that want to
        // recover have to catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
