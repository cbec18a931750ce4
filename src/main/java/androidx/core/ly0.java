/*
 * Provides HTTP status helpers built on Ktor's HttpStatusCode: a lists 53 known codes, and b tells
 * whether a code falls in the 2xx success range. Each call of a builds a new list from the
 * companion's predefined instances.
 */
package androidx.core;

import io.ktor.http.HttpStatusCode;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class ly0 {
  public static final List a() {
    // The array size must match the 53 assignments below, at indexes 0 to 52. A mismatch would
    // leave null slots or throw ArrayIndexOutOfBoundsException.
    HttpStatusCode[] statusCodeArray = new HttpStatusCode[53];
    HttpStatusCode.Companion companion = HttpStatusCode.Companion;
    // Entries run in ascending class order: 1xx at indexes 0 to 2, 2xx at 3 to 10, 3xx at 11 to
    // 19, 4xx at 20 to 44 and 5xx at 45 to 52.
    statusCodeArray[0] = companion.getContinue();
    statusCodeArray[1] = companion.getSwitchingProtocols();
    statusCodeArray[2] = companion.getProcessing();
    statusCodeArray[3] = companion.getOK();
    statusCodeArray[4] = companion.getCreated();
    statusCodeArray[5] = companion.getAccepted();
    statusCodeArray[6] = companion.getNonAuthoritativeInformation();
    statusCodeArray[7] = companion.getNoContent();
    statusCodeArray[8] = companion.getResetContent();
    statusCodeArray[9] = companion.getPartialContent();
    statusCodeArray[10] = companion.getMultiStatus();
    statusCodeArray[11] = companion.getMultipleChoices();
    statusCodeArray[12] = companion.getMovedPermanently();
    statusCodeArray[13] = companion.getFound();
    statusCodeArray[14] = companion.getSeeOther();
    statusCodeArray[15] = companion.getNotModified();
    statusCodeArray[16] = companion.getUseProxy();
    statusCodeArray[17] = companion.getSwitchProxy();
    statusCodeArray[18] = companion.getTemporaryRedirect();
    statusCodeArray[19] = companion.getPermanentRedirect();
    statusCodeArray[20] = companion.getBadRequest();
    statusCodeArray[21] = companion.getUnauthorized();
    statusCodeArray[22] = companion.getPaymentRequired();
    statusCodeArray[23] = companion.getForbidden();
    statusCodeArray[24] = companion.getNotFound();
    statusCodeArray[25] = companion.getMethodNotAllowed();
    statusCodeArray[26] = companion.getNotAcceptable();
    statusCodeArray[27] = companion.getProxyAuthenticationRequired();
    statusCodeArray[28] = companion.getRequestTimeout();
    statusCodeArray[29] = companion.getConflict();
    statusCodeArray[30] = companion.getGone();
    statusCodeArray[31] = companion.getLengthRequired();
    statusCodeArray[32] = companion.getPreconditionFailed();
    statusCodeArray[33] = companion.getPayloadTooLarge();
    statusCodeArray[34] = companion.getRequestURITooLong();
    statusCodeArray[35] = companion.getUnsupportedMediaType();
    statusCodeArray[36] = companion.getRequestedRangeNotSatisfiable();
    statusCodeArray[37] = companion.getExpectationFailed();
    statusCodeArray[38] = companion.getUnprocessableEntity();
    statusCodeArray[39] = companion.getLocked();
    statusCodeArray[40] = companion.getFailedDependency();
    statusCodeArray[41] = companion.getTooEarly();
    statusCodeArray[42] = companion.getUpgradeRequired();
    statusCodeArray[43] = companion.getTooManyRequests();
    statusCodeArray[44] = companion.getRequestHeaderFieldTooLarge();
    statusCodeArray[45] = companion.getInternalServerError();
    statusCodeArray[46] = companion.getNotImplemented();
    statusCodeArray[47] = companion.getBadGateway();
    statusCodeArray[48] = companion.getServiceUnavailable();
    statusCodeArray[49] = companion.getGatewayTimeout();
    statusCodeArray[50] = companion.getVersionNotSupported();
    statusCodeArray[51] = companion.getVariantAlsoNegotiates();
    statusCodeArray[52] = companion.getInsufficientStorage();
    // asList wraps the array without copying it, so the returned list has a fixed size of 53 and
    // rejects add and remove.
    return ArraysKt.asList(statusCodeArray);
  }

  /**
   * Checks if this status code is between 200 and 299, inclusive.
   */
  public static final boolean b(HttpStatusCode statusCode) {
    Intrinsics.checkNotNullParameter(statusCode, "<this>");
    // Only the numeric code is checked. 200 and 299 give true, while 199 and 300 give false; a
    // custom code such as 250 also counts as success.
    int value = statusCode.getValue();
    return 200 <= value && value < 300;
  }
}
