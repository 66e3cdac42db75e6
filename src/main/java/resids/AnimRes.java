package resids;

import com.symetix.projectmanagement.R;

// Anim resources, bound to the app's R.
public final class AnimRes {

    public static final int fragmentEnter = R.anim.fragment_enter;
    public static final int fragmentExit = R.anim.fragment_exit;
}
