/*
 * Singleton-scoped bindings: one Retrofit client whose address comes from a properties file, plus
 * a binding from each repository interface to its implementation. Every provider is @Singleton, so
 * all classes that inject a repository interface share one implementation object. The Retrofit
 * built in provideRetrofit is made once per application component.
 */
package com.bratanex.box.core.di

import com.bratanex.box.features.championship.repository.ChampionshipRepository
import com.bratanex.box.features.circuit.repository.CircuitsRepository
import com.bratanex.box.features.flag.repository.FlagsRepository
import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository
import com.bratanex.box.features.news.repository.BannersRepository
import com.bratanex.box.features.news.repository.NewsRepository
import com.bratanex.box.features.onboarding.SettingsRepository
import com.bratanex.box.features.promotion.repository.PromotionsRepository
import com.bratanex.box.features.rider.repository.RidersRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.lang.reflect.Type
import java.util.Properties
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The settings file on the class path that holds the promotions API address.
     */
    private const val SETTINGS_FILE = "box-settings.properties"
    /**
     * The value of this key becomes Retrofit's base URL, and Retrofit rejects a base URL without a
     * trailing slash.
     */
    private const val PROMOTIONS_BASE_URL_KEY = "promotions.base_url"

    /**
     * Turns an empty response body into null instead of handing it to the JSON converter, which
     * would fail on it.
     */
    class NullOnEmptyConverterFactory @Inject constructor() : Converter.Factory() {
        /**
         * nextResponseBodyConverter skips this factory and returns the one after it in the
         * builder's list, here Gson's. A body whose declared length is 0 gives null, while a body
         * of unknown length (-1) still goes to Gson.
         */
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
            return Converter<ResponseBody, Any?> { body ->
                if (body.contentLength() == 0L) null else delegate.convert(body)
            }
        }
    }

    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit {
        // If the file is not on the class path, the stream is null, use is skipped and the
        // properties stay empty, so the key reads as null.
        val settings = Properties().apply {
            AppModule::class.java.classLoader?.getResourceAsStream(SETTINGS_FILE)?.use { load(it) }
        }
        // Retrofit asks converter factories in the order they were added, so the empty-body
        // factory must come before Gson in order to wrap it.
        return Retrofit.Builder()
            .baseUrl(settings.getProperty(PROMOTIONS_BASE_URL_KEY))
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Hilt supplies each implementation, and these providers only hand it out typed as its
     * interface.
     */
    @Provides
    @Singleton
    fun provideBannersRepository(dataSource: BannersRepository.BannersRepositoryImpl): BannersRepository = dataSource

    @Provides
    @Singleton
    fun provideChampionshipRepository(dataSource: ChampionshipRepository.ChampionshipRepositoryImpl): ChampionshipRepository = dataSource

    @Provides
    @Singleton
    fun provideCircuitsRepository(dataSource: CircuitsRepository.CircuitsRepositoryImpl): CircuitsRepository = dataSource

    @Provides
    @Singleton
    fun provideFlagsRepository(dataSource: FlagsRepository.FlagsRepositoryImpl): FlagsRepository = dataSource

    @Provides
    @Singleton
    fun provideGrandsPrixRepository(dataSource: GrandsPrixRepository.GrandsPrixRepositoryImpl): GrandsPrixRepository = dataSource

    @Provides
    @Singleton
    fun provideNewsRepository(dataSource: NewsRepository.NewsRepositoryImpl): NewsRepository = dataSource

    @Provides
    @Singleton
    fun provideSettingsRepository(dataSource: SettingsRepository.SettingsRepositoryImpl): SettingsRepository = dataSource

    @Provides
    @Singleton
    fun providePromotionsRepository(dataSource: PromotionsRepository.PromotionsRepositoryImpl): PromotionsRepository = dataSource

    @Provides
    @Singleton
    fun provideRidersRepository(dataSource: RidersRepository.RidersRepositoryImpl): RidersRepository = dataSource
}
