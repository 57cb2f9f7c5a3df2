/*
 * Builds a separate Retrofit on each get() from what the three providers return at that moment:
 * the base URL from the settings, a Gson converter and the given OkHttpClient.
 */
package zendesk.internal;

import javax.inject.Provider;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonRetrofitProvider implements Provider<Retrofit> {
  public final Provider<SdkSettings> settingsProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<OkHttpClient> clientProvider;

  public GsonRetrofitProvider(
      Provider<SdkSettings> settingsProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.settingsProvider = settingsProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    SdkSettings settings = settingsProvider.get();
    Gson gson = gsonProvider.get();
    OkHttpClient client = clientProvider.get();

    Retrofit.Builder builder = new Retrofit.Builder();

    // Runs before the null checks below, so a bad base URL is reported first.
    builder.baseUrl(settings.baseUrl);
    // gson and client are checked explicitly so that a null gives a named NullPointerException.
    if (gson == null) {
      throw new NullPointerException("gson == null");
    }
    GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
    builder.addConverterFactory(converterFactory);
    if (client == null) {
      throw new NullPointerException("client == null");
    }
    builder.client(client);

    return builder.build();
  }
}
