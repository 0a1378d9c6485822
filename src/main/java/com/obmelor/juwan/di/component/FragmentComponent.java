/*
 * Declares the injection entry points that fragments call to receive their dependencies; each
 * method takes one fragment type and fills its injected fields. DaggerFragmentComponent implements
 * it, built from an ApiComponent.
 */
package com.obmelor.juwan.di.component;

import com.obmelor.juwan.ui.MainFragment;
import com.obmelor.juwan.ui.information.play.PlayFragment;
import com.obmelor.juwan.ui.login.phonelogin.PhoneLoginFragment;
import com.obmelor.juwan.ui.login.psdlogin.PwdLoginFragment;
import com.obmelor.juwan.ui.message.message.MessageFragment;
import com.obmelor.juwan.ui.nearby.NearByFragment;
import com.obmelor.juwan.ui.notice.invite_message.InviteMessageFragment;
import com.obmelor.juwan.ui.notice.play_message.SignMessageFragment;
import com.obmelor.juwan.ui.person.PersonFragment;
import com.obmelor.juwan.ui.searchgame.mobilegames.MobileGamesFragment;
import com.obmelor.juwan.ui.searchgame.onlinegames.OnlineGamesFragment;

public interface FragmentComponent {
    void injectMainFragment(MainFragment mainFragment);
    void injectNearByFragment(NearByFragment nearByFragment);
    /**
     * In DaggerFragmentComponent this and injectOnlineGamesFragment use a no-op injector, so these
     * two fragments receive nothing.
     */
    void injectMobileGamesFragment(MobileGamesFragment mobileGamesFragment);
    void injectOnlineGamesFragment(OnlineGamesFragment onlineGamesFragment);
    void injectPhoneLoginFragment(PhoneLoginFragment phoneLoginFragment);
    void injectPwdLoginFragment(PwdLoginFragment pwdLoginFragment);
    void injectPersonFragment(PersonFragment personFragment);
    void injectMessageFragment(MessageFragment messageFragment);
    void injectPlayFragment(PlayFragment playFragment);
    void injectSignMessageFragment(SignMessageFragment signMessageFragment);
    void injectInviteMessageFragment(InviteMessageFragment inviteMessageFragment);
}
