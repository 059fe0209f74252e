package datasource;

import core.ConnectionHandle;

import http.HttpRequest;
import http.HttpResponse;
import http.HttpResponseBuilder;

import io.ByteSink;
import io.ByteSource;

/**
 * Operations on an HTTP-backed byte source and sink. Of the lifecycle calls, only release takes an
 * argument, the request.
 */
public interface DataSourceOperations {
    ConnectionHandle getTrackGroups();

    ByteSource createLoadedContent(HttpResponse mediaItem);

    ByteSink createPeriodicWork(HttpRequest player, long trackGroups);

    HttpResponseBuilder createSampleQueue(boolean j);

    long getDuration(HttpResponse i);

    void prepare();

    void release(HttpRequest player);

    void reset();

    void cancel();
}
