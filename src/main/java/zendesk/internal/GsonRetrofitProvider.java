package zendesk.internal;

public final class GsonRetrofitProvider implements wi.a_2<yl.s_2> {
  public final wi.a_2<SdkSettings> settingsProvider;
  public final wi.a_2<tc.j_2> gsonProvider;
  public final wi.a_2<uj.x_2> clientProvider;

  public GsonRetrofitProvider(
      wi.a_2<SdkSettings> settingsProvider,
      wi.a_2<tc.j_2> gsonProvider,
      wi.a_2<uj.x_2> clientProvider) {
    this.settingsProvider = settingsProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public yl.s_2 get() {
    SdkSettings settings = settingsProvider.get();
    tc.j_2 gson = gsonProvider.get();
    uj.x_2 client = clientProvider.get();

    yl.s_2.b_2 builder = new yl.s_2.b_2();

    builder.a(settings.baseUrl);
    if (gson == null) {
      throw new NullPointerException("gson == null");
    }
    zl.a_2 converterFactory = new zl.a_2(gson);
    builder.d.add(converterFactory);
    if (client == null) {
      throw new NullPointerException("client == null");
    }
    builder.c = client;

    return builder.b();
  }
}
