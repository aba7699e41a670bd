/*
 * Stand-in for the Geosophic leaderboard service's error of the same name (see README).
 */
package com.geosophic.error;

public class Geosophic_BadRequestException extends Exception {
}
