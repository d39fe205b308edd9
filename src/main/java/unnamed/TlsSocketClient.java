/*
 * Configures a channel over TLS. The static block builds one shared TLS 1.2 spec, limited to six
 * ECDHE cipher suites with TLS extensions enabled, plus a shared cleartext spec. Each instance
 * records fixed limits and hands its target string, together with two helpers built on itself, to
 * a ChannelDelegate. If the builder does not report TLS, Checks.fail runs and both shared specs
 * are left null.
 */
package unnamed;

import java.util.EnumSet;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketClient extends AppUtils {

  public static final TlsSpec MODERN_TLS;

  public static final ActivityRefWrapper CLEARTEXT_SPEC;

  public SSLSocketFactory socketFactory;

  public final ItemEntry dnsHandler = ListenerDispatcher.defaultMarker;

  public final ActivityRefWrapper cleartextSpec = TlsSocketClient.CLEARTEXT_SPEC;

  public final ActivityRefWrapper tlsSpec;

  public final TlsSpec connectionSpec;

  public final int port;

  public final long timeoutMs;

  public final long pingIntervalMs;

  public final char separator;

  public final int maxFrameSize;

  public final int maxStreams;

  public final ChannelDelegate delegate;

  static {
    Logger.getLogger(TlsSocketClient.class.getName());
    final TlsSpecBuilder builder = new TlsSpecBuilder(TlsSpec.DEFAULT_SPEC);
    // Suites are listed AES-128-GCM, then AES-256-GCM, then ChaCha20-Poly1305, with ECDSA before
    // RSA in each pair.
    final CipherSuiteId[] suites = new CipherSuiteId[6];
    final CipherSuiteId ecdsaChacha = CipherSuiteId.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256;
    final CipherSuiteId rsaChacha = CipherSuiteId.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256;
    suites[0] = CipherSuiteId.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256;
    suites[1] = CipherSuiteId.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256;
    suites[2] = CipherSuiteId.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384;
    suites[3] = CipherSuiteId.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384;
    suites[4] = ecdsaChacha;
    suites[5] = rsaChacha;
    builder.cipherSuites(suites);
    builder.tlsVersions(ProtocolVersion.TLS_1_2);
    // Extensions are enabled only when the builder is TLS-capable, and the specs are built only
    // after that flag is set.
    if (builder.tls) {
      builder.supportsTlsExtensions = true;
      MODERN_TLS = new TlsSpec(builder);
      CLEARTEXT_SPEC = new ActivityRefWrapper(new ItemEntry((byte) 4), (byte) 4);
      EnumSet.of(SecurityFeature.MTLS, SecurityFeature.CUSTOM_MANAGERS);
    } else {
      Checks.fail("no TLS extensions for cleartext connections");
      MODERN_TLS = null;
      CLEARTEXT_SPEC = null;
    }
  }

  /**
   * Every instance gets the same limits; only str differs. timeoutMs and maxStreams take the
   * largest values of their types.
   */
  public TlsSocketClient(final String str) {
    tlsSpec = new ActivityRefWrapper(
        Defaults.scheduler, (byte) 4);
    connectionSpec = MODERN_TLS;
    port = 1;
    timeoutMs = Long.MAX_VALUE;
    pingIntervalMs = Defaults.defaultInterval;
    separator = (char) 0xffff; // 64KiB - 1B
    maxFrameSize = 0x400000; // 4MiB
    maxStreams = Integer.MAX_VALUE;
    // Both helpers are created from this instance, tagged 27 and 28, and must exist before the
    // final delegate field is assigned from them.
    final DispatchListener dispatchListener = new DispatchListener(this, (byte) 27);
    final CacheManager connectionFactory = new CacheManager(this, (byte) 28);
    delegate = new ChannelDelegate(str, dispatchListener, connectionFactory);
  }

  // AppUtils declares it; a channel builder receives no messages.
  @Override
  public void onMessage(final String message) {
  }

  /**
   * Reports only the delegate, under the label "delegate".
   */
  @Override
  public String toString() {
    final PollResult toStringHelper = ClassNames.describe(this);
    toStringHelper.add(delegate, "delegate");
    return toStringHelper.toString();
  }
}
