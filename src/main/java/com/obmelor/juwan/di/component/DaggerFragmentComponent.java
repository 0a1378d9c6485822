/*
 * Builds the per-fragment object graph on top of an ApiComponent and fills each supported
 * fragment's injected fields. Builder takes the required ApiComponent, and build() creates the
 * component, whose constructor runs initialize() once. initialize() wires the same chain for each
 * screen: ApiService is fetched from the ApiComponent, a presenter injector puts it into the
 * presenter, a presenter provider builds presenters through that injector, and a fragment injector
 * takes its presenter from that provider. The inject methods then run the matching fragment
 * injector. Nothing here caches a built object.
 */
package com.obmelor.juwan.di.component;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.di.module.FragmentModule;
import com.obmelor.juwan.ui.MainFragment;
import com.obmelor.juwan.ui.MainFragment_MembersInjector;
import com.obmelor.juwan.ui.MainPresenter;
import com.obmelor.juwan.ui.MainPresenter_Factory;
import com.obmelor.juwan.ui.MainPresenter_MembersInjector;
import com.obmelor.juwan.ui.information.play.PlayFragment;
import com.obmelor.juwan.ui.information.play.PlayFragment_MembersInjector;
import com.obmelor.juwan.ui.information.play.presenter.PlayPresenter;
import com.obmelor.juwan.ui.information.play.presenter.PlayPresenter_Factory;
import com.obmelor.juwan.ui.information.play.presenter.PlayPresenter_MembersInjector;
import com.obmelor.juwan.ui.login.phonelogin.PhoneLoginFragment;
import com.obmelor.juwan.ui.login.phonelogin.PhoneLoginFragment_MembersInjector;
import com.obmelor.juwan.ui.login.phonelogin.PhoneLoginPresenter;
import com.obmelor.juwan.ui.login.phonelogin.PhoneLoginPresenter_Factory;
import com.obmelor.juwan.ui.login.phonelogin.PhoneLoginPresenter_MembersInjector;
import com.obmelor.juwan.ui.login.psdlogin.PwdLoginFragment;
import com.obmelor.juwan.ui.login.psdlogin.PwdLoginFragment_MembersInjector;
import com.obmelor.juwan.ui.login.psdlogin.PwdLoginPresenter;
import com.obmelor.juwan.ui.login.psdlogin.PwdLoginPresenter_Factory;
import com.obmelor.juwan.ui.login.psdlogin.PwdLoginPresenter_MembersInjector;
import com.obmelor.juwan.ui.message.message.MessageFragment;
import com.obmelor.juwan.ui.message.message.MessageFragment_MembersInjector;
import com.obmelor.juwan.ui.message.message.presenter.MessagePresenter;
import com.obmelor.juwan.ui.message.message.presenter.MessagePresenter_Factory;
import com.obmelor.juwan.ui.message.message.presenter.MessagePresenter_MembersInjector;
import com.obmelor.juwan.ui.nearby.NearByFragment;
import com.obmelor.juwan.ui.nearby.NearByFragment_MembersInjector;
import com.obmelor.juwan.ui.nearby.NearByPresenter;
import com.obmelor.juwan.ui.nearby.NearByPresenter_Factory;
import com.obmelor.juwan.ui.nearby.NearByPresenter_MembersInjector;
import com.obmelor.juwan.ui.notice.invite_message.InviteMessageFragment;
import com.obmelor.juwan.ui.notice.invite_message.InviteMessageFragment_MembersInjector;
import com.obmelor.juwan.ui.notice.invite_message.presenter.InviteMessagePresenter;
import com.obmelor.juwan.ui.notice.invite_message.presenter.InviteMessagePresenter_Factory;
import com.obmelor.juwan.ui.notice.invite_message.presenter.InviteMessagePresenter_MembersInjector;
import com.obmelor.juwan.ui.notice.play_message.SignMessageFragment;
import com.obmelor.juwan.ui.notice.play_message.SignMessageFragment_MembersInjector;
import com.obmelor.juwan.ui.notice.play_message.presenter.SignMessagePresenter;
import com.obmelor.juwan.ui.notice.play_message.presenter.SignMessagePresenter_Factory;
import com.obmelor.juwan.ui.notice.play_message.presenter.SignMessagePresenter_MembersInjector;
import com.obmelor.juwan.ui.person.PersonFragment;
import com.obmelor.juwan.ui.person.PersonFragment_MembersInjector;
import com.obmelor.juwan.ui.person.presenter.PersonPresenter;
import com.obmelor.juwan.ui.person.presenter.PersonPresenter_Factory;
import com.obmelor.juwan.ui.person.presenter.PersonPresenter_MembersInjector;
import com.obmelor.juwan.ui.searchgame.mobilegames.MobileGamesFragment;
import com.obmelor.juwan.ui.searchgame.onlinegames.OnlineGamesFragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Shared by every presenter injector set up in initialize(), so every presenter draws its
   * ApiService through this one provider and therefore from the same ApiComponent.
   */
  public Provider<ApiService> apiServiceProvider;

  public MembersInjector<MainPresenter> mainPresenterMembersInjector;

  public Provider<MainPresenter> mainPresenterProvider;

  public MembersInjector<MainFragment> mainFragmentMembersInjector;

  public MembersInjector<NearByPresenter> nearByPresenterMembersInjector;

  public Provider<NearByPresenter> nearByPresenterProvider;

  public MembersInjector<NearByFragment> nearByFragmentMembersInjector;

  public MembersInjector<PhoneLoginPresenter> phoneLoginPresenterMembersInjector;

  public Provider<PhoneLoginPresenter> phoneLoginPresenterProvider;

  public MembersInjector<PhoneLoginFragment> phoneLoginFragmentMembersInjector;

  public MembersInjector<PwdLoginPresenter> pwdLoginPresenterMembersInjector;

  public Provider<PwdLoginPresenter> pwdLoginPresenterProvider;

  public MembersInjector<PwdLoginFragment> pwdLoginFragmentMembersInjector;

  public MembersInjector<PersonPresenter> personPresenterMembersInjector;

  public Provider<PersonPresenter> personPresenterProvider;

  public MembersInjector<PersonFragment> personFragmentMembersInjector;

  public MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  public Provider<MessagePresenter> messagePresenterProvider;

  public MembersInjector<MessageFragment> messageFragmentMembersInjector;

  public MembersInjector<PlayPresenter> playPresenterMembersInjector;

  public Provider<PlayPresenter> playPresenterProvider;

  public MembersInjector<PlayFragment> playFragmentMembersInjector;

  public MembersInjector<SignMessagePresenter> signMessagePresenterMembersInjector;

  public Provider<SignMessagePresenter> signMessagePresenterProvider;

  public MembersInjector<SignMessageFragment> signMessageFragmentMembersInjector;

  public MembersInjector<InviteMessagePresenter> inviteMessagePresenterMembersInjector;

  public Provider<InviteMessagePresenter> inviteMessagePresenterProvider;

  public MembersInjector<InviteMessageFragment> inviteMessageFragmentMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that
   * apiComponent is set before initialize() reads it.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters: each field is created from one assigned just before
   * it, so every provider and injector has to be built before the next step that takes it. Moving
   * a line above the one it reads would hand null to that create call.
   */
  public final void initialize(final Builder builder) {

    // Wraps the ApiComponent from the builder; each get() asks that component for its ApiService
    // again.
    this.apiServiceProvider =
        new com_obmelor_juwan_di_component_ApiComponent_provideApiService(
            builder.apiComponent);

    // Every screen from here on repeats the same three steps (presenter injector, presenter
    // provider, fragment injector), so adding a screen means adding its three fields and lines in
    // this order.
    this.mainPresenterMembersInjector =
        MainPresenter_MembersInjector.create(apiServiceProvider);

    // None of these providers is wrapped in a caching provider, so each request for a presenter
    // goes through the factory again.
    this.mainPresenterProvider = MainPresenter_Factory.create(mainPresenterMembersInjector);

    this.mainFragmentMembersInjector =
        MainFragment_MembersInjector.create(mainPresenterProvider);

    this.nearByPresenterMembersInjector =
            NearByPresenter_MembersInjector.create(apiServiceProvider);

    this.nearByPresenterProvider = NearByPresenter_Factory.create(nearByPresenterMembersInjector);

    this.nearByFragmentMembersInjector =
            NearByFragment_MembersInjector.create(nearByPresenterProvider);

    this.phoneLoginPresenterMembersInjector =
            PhoneLoginPresenter_MembersInjector.create(apiServiceProvider);

    this.phoneLoginPresenterProvider = PhoneLoginPresenter_Factory.create(phoneLoginPresenterMembersInjector);

    this.phoneLoginFragmentMembersInjector =
            PhoneLoginFragment_MembersInjector.create(phoneLoginPresenterProvider);

    this.pwdLoginPresenterMembersInjector =
            PwdLoginPresenter_MembersInjector.create(apiServiceProvider);

    this.pwdLoginPresenterProvider = PwdLoginPresenter_Factory.create(pwdLoginPresenterMembersInjector);

    this.pwdLoginFragmentMembersInjector =
            PwdLoginFragment_MembersInjector.create(pwdLoginPresenterProvider);

    this.personPresenterMembersInjector =
            PersonPresenter_MembersInjector.create(apiServiceProvider);

    this.personPresenterProvider = PersonPresenter_Factory.create(personPresenterMembersInjector);

    this.personFragmentMembersInjector =
            PersonFragment_MembersInjector.create(personPresenterProvider);

    this.messagePresenterMembersInjector =
            com.obmelor.juwan.ui.message.message.presenter.MessagePresenter_MembersInjector.create(apiServiceProvider);

    this.messagePresenterProvider = com.obmelor.juwan.ui.message.message.presenter.MessagePresenter_Factory.create(messagePresenterMembersInjector);

    this.messageFragmentMembersInjector =
            com.obmelor.juwan.ui.message.message.MessageFragment_MembersInjector.create(messagePresenterProvider);

    this.playPresenterMembersInjector =
            com.obmelor.juwan.ui.information.play.presenter.PlayPresenter_MembersInjector.create(apiServiceProvider);

    this.playPresenterProvider = com.obmelor.juwan.ui.information.play.presenter.PlayPresenter_Factory.create(playPresenterMembersInjector);

    this.playFragmentMembersInjector =
            com.obmelor.juwan.ui.information.play.PlayFragment_MembersInjector.create(playPresenterProvider);

    this.signMessagePresenterMembersInjector =
            com.obmelor.juwan.ui.notice.play_message.presenter.SignMessagePresenter_MembersInjector.create(apiServiceProvider);

    this.signMessagePresenterProvider = com.obmelor.juwan.ui.notice.play_message.presenter.SignMessagePresenter_Factory.create(signMessagePresenterMembersInjector);

    this.signMessageFragmentMembersInjector =
            com.obmelor.juwan.ui.notice.play_message.SignMessageFragment_MembersInjector.create(signMessagePresenterProvider);

    this.inviteMessagePresenterMembersInjector =
            com.obmelor.juwan.ui.notice.invite_message.presenter.InviteMessagePresenter_MembersInjector.create(apiServiceProvider);

    this.inviteMessagePresenterProvider = com.obmelor.juwan.ui.notice.invite_message.presenter.InviteMessagePresenter_Factory.create(inviteMessagePresenterMembersInjector);

    this.inviteMessageFragmentMembersInjector =
            com.obmelor.juwan.ui.notice.invite_message.InviteMessageFragment_MembersInjector.create(inviteMessagePresenterProvider);
  }

  @Override
  public void injectMainFragment(MainFragment mainFragment) {
    // For example, this call has mainFragmentMembersInjector ask mainPresenterProvider for a
    // MainPresenter, which is built with mainPresenterMembersInjector, which in turn pulls
    // ApiService from apiServiceProvider, that is from apiComponent.getApiService().
    mainFragmentMembersInjector.injectMembers(mainFragment);
  }

  @Override
  public void injectNearByFragment(NearByFragment nearByFragment) {
    nearByFragmentMembersInjector.injectMembers(nearByFragment);
  }

  @Override
  public void injectMobileGamesFragment(MobileGamesFragment mobileGamesFragment) {
    // The no-op injector sets no fields, so calling this leaves the fragment exactly as it was.
    MembersInjectors.<MobileGamesFragment>noOp().injectMembers(mobileGamesFragment);
  }

  @Override
  public void injectOnlineGamesFragment(OnlineGamesFragment onlineGamesFragment) {
    // Same as for MobileGamesFragment: nothing is injected.
    MembersInjectors.<OnlineGamesFragment>noOp().injectMembers(onlineGamesFragment);
  }

  @Override
  public void injectPhoneLoginFragment(PhoneLoginFragment phoneLoginFragment) {
    phoneLoginFragmentMembersInjector.injectMembers(phoneLoginFragment);
  }

  @Override
  public void injectPwdLoginFragment(PwdLoginFragment pwdLoginFragment) {
    pwdLoginFragmentMembersInjector.injectMembers(pwdLoginFragment);
  }

  @Override
  public void injectPersonFragment(PersonFragment personFragment) {
    personFragmentMembersInjector.injectMembers(personFragment);
  }

  @Override
  public void injectMessageFragment(MessageFragment messageFragment) {
    messageFragmentMembersInjector.injectMembers(messageFragment);
  }

  @Override
  public void injectPlayFragment(PlayFragment playFragment) {
    playFragmentMembersInjector.injectMembers(playFragment);
  }

  @Override
  public void injectSignMessageFragment(SignMessageFragment signMessageFragment) {
    signMessageFragmentMembersInjector.injectMembers(signMessageFragment);
  }

  @Override
  public void injectInviteMessageFragment(InviteMessageFragment inviteMessageFragment) {
    inviteMessageFragmentMembersInjector.injectMembers(inviteMessageFragment);
  }

  /**
   * Collects the dependencies for the component; apiComponent is the only one build() requires.
   */
  public static final class Builder {
    public ApiComponent apiComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException, whose message is the ApiComponent canonical name
     * followed by " must be set", if setApiComponent was never called.
     */
    public FragmentComponent build() {
      if (apiComponent == null) {
        throw new IllegalStateException(ApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder setApiComponent(ApiComponent apiComponent) {
      // A null argument is rejected here with a NullPointerException, before build() is reached.
      this.apiComponent = Preconditions.checkNotNull(apiComponent);
      return this;
    }

    @Deprecated
    public Builder setModule(FragmentModule fragmentModule) {
      // Only checks the argument for null; the module is not stored and nothing in initialize()
      // reads it.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }

  /**
   * Adapts ApiComponent.getApiService() to the Provider interface so the presenter injectors can
   * take it.
   */
  private static class com_obmelor_juwan_di_component_ApiComponent_provideApiService
      implements Provider<ApiService> {
    public final ApiComponent apiComponent;

    public com_obmelor_juwan_di_component_ApiComponent_provideApiService(ApiComponent apiComponent) {
      this.apiComponent = apiComponent;
    }

    @Override
    public ApiService get() {
      // Throws NullPointerException with this message if the ApiComponent returns null, instead of
      // letting a null ApiService reach a presenter.
      return Preconditions.checkNotNull(
          apiComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
