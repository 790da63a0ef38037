/*
 * Declares the dependency graph's public surface: three getters for the CMS service, the Otto bus
 * and the tournament score uploader, plus one inject overload per class whose members the graph
 * fills. DaggerMyDaggerComponent implements it from the three modules listed on the annotation.
 */
package garbedor.golfapp.dagger;

import garbedor.golfapp.NetworkStateReceiver;
import garbedor.golfapp.TournamentScoreAsyncUploader;
import garbedor.golfapp.api.CMSService;
import garbedor.golfapp.api.CacheInitializer;
import garbedor.golfapp.club.ClubModel;
import garbedor.golfapp.contact.ContactModel;
import garbedor.golfapp.course.CourseModel;
import garbedor.golfapp.course.selection.CourseSelectionModel;
import garbedor.golfapp.event.EventModel;
import garbedor.golfapp.feedback.FeedbackFragmentModel;
import garbedor.golfapp.food.FoodModel;
import garbedor.golfapp.login.LoginModel;
import garbedor.golfapp.myaccount.MyAccountModel;
import garbedor.golfapp.photos.PhotosModel;
import garbedor.golfapp.promo.PromoModel;
import garbedor.golfapp.register.RegisterModel;
import garbedor.golfapp.scorecard.HandicapEntryModel;
import garbedor.golfapp.scorecard.ScoreCardGameModel;
import garbedor.golfapp.scorecard.ScoreCardModel;
import garbedor.golfapp.splash.SplashModel;
import garbedor.golfapp.weather.WeatherModel;

import com.squareup.otto.Bus;

import dagger.Component;

/**
 * Every module named here must be passed to the builder; DaggerMyDaggerComponent.Builder.build()
 * throws IllegalStateException for any module left unset.
 */
@Component(modules = {CMSDaggerModule.class, OttoDaggerModule.class, TournamentScoreUploaderDaggerModule.class})
public interface MyDaggerComponent {
        CMSService getCMSService();

        Bus getOttoBus();

        TournamentScoreAsyncUploader getTournamentScoreUploader();

        // Each inject overload takes an instance the caller already created and fills its
        // dependencies in place; the argument's static type picks the overload, so a subclass
        // instance is treated as its declared type.
        void inject(NetworkStateReceiver networkStateReceiver);

        // Declared for the uploader, but the implementation applies a no-op injector and leaves
        // the object unchanged.
        void inject(TournamentScoreAsyncUploader tournamentScoreAsyncUploader);

        void inject(CMSService cmsService);

        void inject(CacheInitializer cacheInitializer);

        void inject(ClubModel clubModel);

        void inject(ContactModel contactModel);

        void inject(CourseModel courseModel);

        void inject(CourseSelectionModel courseSelectionModel);

        void inject(EventModel eventModel);

        void inject(FeedbackFragmentModel feedbackFragmentModel);

        void inject(FoodModel foodModel);

        void inject(LoginModel loginModel);

        void inject(MyAccountModel myAccountModel);

        void inject(PhotosModel photosModel);

        void inject(PromoModel promoModel);

        void inject(RegisterModel registerModel);

        void inject(HandicapEntryModel handicapEntryModel);

        void inject(ScoreCardGameModel scoreCardGameModel);

        void inject(ScoreCardModel scoreCardModel);

        void inject(SplashModel splashModel);

        void inject(WeatherModel weatherModel);

        }
