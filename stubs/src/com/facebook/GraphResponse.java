// Stand-in for the Facebook SDK (com.facebook): the answer of a Graph request.
package com.facebook;

/**
 * Holds no JSON object or error, unlike the SDK's GraphResponse.
 */
public class GraphResponse {
}
