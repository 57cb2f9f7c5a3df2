/*
 * Serves a stored ResponseBody for the full request URL or, on a miss, calls the network, buffers
 * a successful body in memory and stores a second copy. intercept finds or creates the
 * ReentrantLock for the URL inside a block synchronized on locks, then holds it for the whole of
 * fetchWithCache. Two concurrent requests for one URL therefore cannot both miss and both load,
 * while requests for different URLs do not wait on each other. Nothing here removes entries from
 * locks, so it gains one lock per distinct URL.
 */
package zendesk.internal;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import logging.Logger;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Serves responses stored under the request URL. On a miss the request goes to the network and a
 * successful body is buffered and stored. Requests for the same URL are serialized by a per-URL
 * lock.
 */
public final class CachingInterceptor implements Interceptor {
  public final HashMap<String, Lock> locks = new HashMap<>();

  public final KeyValueStorage storage;

  public CachingInterceptor(KeyValueStorage storage) {
    this.storage = storage;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    final String url = chain.request().url().toString();

    Lock lock;
    synchronized (locks) {
      if (locks.containsKey(url)) {
        lock = locks.get(url);
      } else {
        lock = new ReentrantLock();
        locks.put(url, lock);
      }
    }

    try {
      // Held across the storage read, network call and storage write, so a caller waiting on the
      // same URL then finds the body the first one stored.
      lock.lock();
      return fetchWithCache(url, chain);
    } finally {
      lock.unlock();
    }
  }

  public Response fetchWithCache(String url, Interceptor.Chain interceptorChain) throws IOException {
    ResponseBody body;
    // Changed only on a miss, so a stored hit is reported as 200 whatever status first produced
    // it.
    int status = CACHE_STATUS_HIT;

    body = (ResponseBody) storage.get(ResponseBody.class, url);

    final Request request = interceptorChain.request();

    if (body == null) {
      Logger.log("Response not cached, loading it from the network. | %s", url);

      final Response response = interceptorChain.proceed(request);
      body = response.body();

      // An unsuccessful response is not stored; its body and code still pass through, and the next
      // request for the URL goes to the network again.
      if (response.isSuccessful()) {
        MediaType type = response.body().contentType();
        long length = response.body().contentLength();
        if (length > Integer.MAX_VALUE) {
          throw new IOException("Cannot buffer entire body for content length: " + length);
        }
        byte[] bytes;
        BufferedSource source = response.body().source();
        try {
          bytes = source.readByteArray();
        } finally {
          Util.closeQuietly(source);
        }
        // Example: a declared length of 10 with 8 bytes read throws; a length of -1, meaning
        // unknown, skips the comparison.
        if (length != -1 && length != bytes.length) {
          throw new IOException("Content-Length (" + length + ") and stream length ("
              + bytes.length + ") disagree");
        }
        Buffer sourceBody = new Buffer();
        if (bytes == null) throw new IllegalArgumentException("source == null");
        sourceBody.write(bytes, 0, bytes.length);
        // Each copy gets its own Buffer because reading an okio Buffer drains it.
        body = ResponseBody.create(type, bytes.length, sourceBody);
        Buffer sourceBody2 = new Buffer();
        sourceBody2.write(bytes, 0, bytes.length);
        storage.put(
            ResponseBody.create(type, bytes.length, sourceBody2),
            url);
      } else {
        Logger.log("Unable to load data from network. | %s", url);
      }

      status = response.code();
    }

    // A new Response is built, so network headers are not passed on and the message field carries
    // the request method.
    final Response.Builder builder = new Response.Builder();

    if (body != null) {
      builder.body(body);
    } else {
      Logger.log("Response body is null");
    }

    builder.code(status);
    builder.message(request.method());
    builder.request(request);
    builder.protocol(Protocol.HTTP_1_1);

    return builder.build();
  }

  private static final int CACHE_STATUS_HIT = 200;
}
