/*
 * Builds the object graph declared by MyDaggerComponent from three modules, then uses it to hand
 * out shared services and to fill the dependencies of the app's models and other objects. The
 * Builder collects the modules, and build() checks that each one was supplied. The private
 * constructor then runs initialize(), which turns each module into a Provider and wraps those
 * providers in one MembersInjector per injectable class. After that, the getters call a provider's
 * get() and each inject method delegates to its stored injector, so all the injectors share the
 * same three provider instances.
 */
package garbedor.golfapp.dagger;

import garbedor.golfapp.NetworkStateReceiver;
import garbedor.golfapp.NetworkStateReceiver_MembersInjector;
import garbedor.golfapp.TournamentScoreAsyncUploader;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.CMSService_MembersInjector;
import garbedor.golfapp.api.CacheInitializer;
import garbedor.golfapp.api.CacheInitializer_MembersInjector;
import garbedor.golfapp.club.ClubModel;
import garbedor.golfapp.club.ClubModel_MembersInjector;
import garbedor.golfapp.contact.ContactModel;
import garbedor.golfapp.contact.ContactModel_MembersInjector;
import garbedor.golfapp.course.CourseModel;
import garbedor.golfapp.course.CourseModel_MembersInjector;
import garbedor.golfapp.course.selection.CourseSelectionModel;
import garbedor.golfapp.course.selection.CourseSelectionModel_MembersInjector;
import garbedor.golfapp.event.EventModel;
import garbedor.golfapp.event.EventModel_MembersInjector;
import garbedor.golfapp.feedback.FeedbackFragmentModel;
import garbedor.golfapp.feedback.FeedbackFragmentModel_MembersInjector;
import garbedor.golfapp.food.FoodModel;
import garbedor.golfapp.food.FoodModel_MembersInjector;
import garbedor.golfapp.login.LoginModel;
import garbedor.golfapp.login.LoginModel_MembersInjector;
import garbedor.golfapp.myaccount.MyAccountModel;
import garbedor.golfapp.myaccount.MyAccountModel_MembersInjector;
import garbedor.golfapp.photos.PhotosModel;
import garbedor.golfapp.photos.PhotosModel_MembersInjector;
import garbedor.golfapp.promo.PromoModel;
import garbedor.golfapp.promo.PromoModel_MembersInjector;
import garbedor.golfapp.register.RegisterModel;
import garbedor.golfapp.register.RegisterModel_MembersInjector;
import garbedor.golfapp.scorecard.HandicapEntryModel;
import garbedor.golfapp.scorecard.HandicapEntryModel_MembersInjector;
import garbedor.golfapp.scorecard.ScoreCardGameModel;
import garbedor.golfapp.scorecard.ScoreCardGameModel_MembersInjector;
import garbedor.golfapp.scorecard.ScoreCardModel;
import garbedor.golfapp.scorecard.ScoreCardModel_MembersInjector;
import garbedor.golfapp.splash.SplashModel;
import garbedor.golfapp.splash.SplashModel_MembersInjector;
import garbedor.golfapp.weather.WeatherModel;
import garbedor.golfapp.weather.WeatherModel_MembersInjector;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMyDaggerComponent implements MyDaggerComponent {
  /**
   * Created once in initialize() from the Otto module and shared by the CMSService and
   * NetworkStateReceiver injectors and by getOttoBus().
   */
  private Provider<Bus> provideOttoBusProvider;

  /**
   * Used only by getTournamentScoreUploader() and by the ScoreCardGameModel injector.
   */
  private Provider<TournamentScoreAsyncUploader> tournamentScoreUploaderProvider;

  /**
   * Passed to every injector except those for CMSService and NetworkStateReceiver, which take the
   * bus instead; it also backs getCMSService().
   */
  private Provider<CMSService> provideCMSServiceProvider;

  /**
   * Fills a CMSService's dependencies from the bus provider; only inject(CMSService) uses it, and
   * getCMSService() does not call it.
   */
  private MembersInjector<CMSService> cMSServiceMembersInjector;

  private MembersInjector<CacheInitializer> cacheInitializerMembersInjector;

  private MembersInjector<ClubModel> clubModelMembersInjector;

  private MembersInjector<CourseModel> courseModelMembersInjector;

  private MembersInjector<CourseSelectionModel> courseSelectionModelMembersInjector;

  private MembersInjector<EventModel> eventModelMembersInjector;

  private MembersInjector<FoodModel> foodModelMembersInjector;

  private MembersInjector<LoginModel> loginModelMembersInjector;

  private MembersInjector<PhotosModel> photosModelMembersInjector;

  private MembersInjector<PromoModel> promoModelMembersInjector;

  private MembersInjector<RegisterModel> registerModelMembersInjector;

  private MembersInjector<WeatherModel> weatherModelMembersInjector;

  private MembersInjector<NetworkStateReceiver> networkStateReceiverMembersInjector;

  private MembersInjector<ScoreCardGameModel> scoreCardGameModelMembersInjector;

  private MembersInjector<MyAccountModel> myAccountModelMembersInjector;

  private MembersInjector<ContactModel> contactModelMembersInjector;

  private MembersInjector<ScoreCardModel> scoreCardModelMembersInjector;

  private MembersInjector<HandicapEntryModel> handicapEntryModelMembersInjector;

  private MembersInjector<SplashModel> splashModelMembersInjector;

  private MembersInjector<FeedbackFragmentModel> feedbackFragmentModelMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that all
   * three modules are present.
   */
  private DaggerMyDaggerComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a Builder with no modules set; all three module setters must be called before build()
   * succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are assigned first because each create(...) call below captures the provider
   * reference it is given; moving an injector line above the provider it uses would hand that
   * injector null.
   */
  private void initialize(final Builder builder) {
    this.provideCMSServiceProvider =
        CMSDaggerModule_ProvideCMSServiceFactory.create(builder.cMSDaggerModule);

    this.provideOttoBusProvider =
        OttoDaggerModule_ProvideOttoBusFactory.create(builder.ottoDaggerModule);

    this.tournamentScoreUploaderProvider =
        TournamentScoreUploaderDaggerModule_ProvideTournamentScoreUploaderFactory.create(
            builder.tournamentScoreUploaderDaggerModule);

    this.cacheInitializerMembersInjector = CacheInitializer_MembersInjector.create(provideCMSServiceProvider);

    this.clubModelMembersInjector = ClubModel_MembersInjector.create(provideCMSServiceProvider);

    this.courseModelMembersInjector = CourseModel_MembersInjector.create(provideCMSServiceProvider);

    this.courseSelectionModelMembersInjector =
        CourseSelectionModel_MembersInjector.create(provideCMSServiceProvider);

    this.eventModelMembersInjector = EventModel_MembersInjector.create(provideCMSServiceProvider);

    this.foodModelMembersInjector = FoodModel_MembersInjector.create(provideCMSServiceProvider);

    this.loginModelMembersInjector = LoginModel_MembersInjector.create(provideCMSServiceProvider);

    this.photosModelMembersInjector =
        PhotosModel_MembersInjector.create(provideCMSServiceProvider);

    this.promoModelMembersInjector = PromoModel_MembersInjector.create(provideCMSServiceProvider);

    this.registerModelMembersInjector =
        RegisterModel_MembersInjector.create(provideCMSServiceProvider);

    this.weatherModelMembersInjector =
        WeatherModel_MembersInjector.create(provideCMSServiceProvider);

    // Unlike the model injectors, this one receives the bus provider rather than the CMS provider.
    this.cMSServiceMembersInjector =
        CMSService_MembersInjector.create(provideOttoBusProvider);

    // The no-op injector passed first contributes nothing, so the Otto bus is the only provider
    // this injector draws on.
    this.networkStateReceiverMembersInjector =
        NetworkStateReceiver_MembersInjector.create(
            MembersInjectors.<NetworkStateReceiver>noOp(), provideOttoBusProvider);

    // The only injector given two providers, because the score-card game model needs both the CMS
    // service and the tournament score uploader.
    this.scoreCardGameModelMembersInjector =
        ScoreCardGameModel_MembersInjector.create(
            provideCMSServiceProvider, tournamentScoreUploaderProvider);

    this.myAccountModelMembersInjector = MyAccountModel_MembersInjector.create(provideCMSServiceProvider);

    this.contactModelMembersInjector = ContactModel_MembersInjector.create(provideCMSServiceProvider);

    this.scoreCardModelMembersInjector = ScoreCardModel_MembersInjector.create(provideCMSServiceProvider);

    this.handicapEntryModelMembersInjector = HandicapEntryModel_MembersInjector.create(provideCMSServiceProvider);

    this.splashModelMembersInjector = SplashModel_MembersInjector.create(provideCMSServiceProvider);

    this.feedbackFragmentModelMembersInjector = FeedbackFragmentModel_MembersInjector.create(provideCMSServiceProvider);
  }

  @Override
  public CMSService getCMSService() {
    // Each call invokes the provider's get(); whether that yields one shared service or a new one
    // per call is decided by the module's provide method, not here.
    return provideCMSServiceProvider.get();
  }

  @Override
  public Bus getOttoBus() {
    return provideOttoBusProvider.get();
  }

  @Override
  public TournamentScoreAsyncUploader getTournamentScoreUploader() {
    return tournamentScoreUploaderProvider.get();
  }

  @Override
  public void inject(CacheInitializer cacheInitializer) {
    // Injection only fills members of an instance the caller already built; it never constructs
    // one.
    cacheInitializerMembersInjector.injectMembers(cacheInitializer);
  }

  @Override
  public void inject(ClubModel model) {
    clubModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(CourseModel model) {
    courseModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(CourseSelectionModel model) {
    courseSelectionModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(EventModel model) {
    eventModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(FoodModel model) {
    foodModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(LoginModel model) {
    loginModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(PhotosModel model) {
    photosModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(PromoModel model) {
    promoModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(RegisterModel model) {
    registerModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(WeatherModel model) {
    weatherModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(CMSService cMSService) {
    cMSServiceMembersInjector.injectMembers(cMSService);
  }

  @Override
  public void inject(NetworkStateReceiver networkStateReceiver) {
    networkStateReceiverMembersInjector.injectMembers(networkStateReceiver);
  }

  @Override
  public void inject(ScoreCardGameModel model) {
    scoreCardGameModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(MyAccountModel model) {
    myAccountModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(ContactModel model) {
    contactModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(ScoreCardModel model) {
    scoreCardModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(HandicapEntryModel model) {
    handicapEntryModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(TournamentScoreAsyncUploader tournamentScoreAsyncUploader) {
    // No injector field is kept for this type; the no-op injector from MembersInjectors is used,
    // so the uploader comes back unchanged.
    MembersInjectors.<TournamentScoreAsyncUploader>noOp().injectMembers(tournamentScoreAsyncUploader);
  }

  @Override
  public void inject(SplashModel model) {
    splashModelMembersInjector.injectMembers(model);
  }

  /**
   * Like every other inject method, this only calls its stored injector, so adding a new
   * injectable type takes a field, a line in initialize() and a method here.
   */
  @Override
  public void inject(FeedbackFragmentModel model) {
    feedbackFragmentModelMembersInjector.injectMembers(model);
  }

  /**
   * Collects the three modules; each setter rejects null at once with a NullPointerException
   * naming the module, while build() reports a module that was never set with
   * IllegalStateException.
   */
  public static final class Builder {
    private CMSDaggerModule cMSDaggerModule;

    private OttoDaggerModule ottoDaggerModule;

    private TournamentScoreUploaderDaggerModule tournamentScoreUploaderDaggerModule;

    private Builder() {}

    /**
     * The checks run in a fixed order, so if both the Otto and uploader modules are missing, the
     * message names the Otto module and the uploader module goes unreported until the next
     * attempt.
     */
    public MyDaggerComponent build() {
      if (cMSDaggerModule == null) {
        throw new IllegalStateException("cMSDaggerModule must be set");
      }
      if (ottoDaggerModule == null) {
        throw new IllegalStateException("ottoDaggerModule must be set");
      }
      if (tournamentScoreUploaderDaggerModule == null) {
        throw new IllegalStateException("tournamentScoreUploaderDaggerModule must be set");
      }
      return new DaggerMyDaggerComponent(this);
    }

    /**
     * Calling a setter twice keeps only the last module passed; each setter returns this so calls
     * can be chained before build().
     */
    public Builder cMSDaggerModule(CMSDaggerModule cMSDaggerModule) {
      if (cMSDaggerModule == null) {
        throw new NullPointerException("cMSDaggerModule");
      }
      this.cMSDaggerModule = cMSDaggerModule;
      return this;
    }

    public Builder ottoDaggerModule(OttoDaggerModule ottoDaggerModule) {
      if (ottoDaggerModule == null) {
        throw new NullPointerException("ottoDaggerModule");
      }
      this.ottoDaggerModule = ottoDaggerModule;
      return this;
    }

    public Builder tournamentScoreUploaderDaggerModule(
        TournamentScoreUploaderDaggerModule tournamentScoreUploaderDaggerModule) {
      if (tournamentScoreUploaderDaggerModule == null) {
        throw new NullPointerException("tournamentScoreUploaderDaggerModule");
      }
      this.tournamentScoreUploaderDaggerModule = tournamentScoreUploaderDaggerModule;
      return this;
    }
  }
}
