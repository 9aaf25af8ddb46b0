// Stand-in: the other of the two ad download services DialogStartRE starts in turn (extras titleId,
// app_name, app_file). The download service is not part of this project; this one downloads nothing.
package com.jaldano.fankong;

/**
 * Inherits its behaviour unchanged: every start stops the service at once.
 */
public class UpdateService_Second extends UpdateService_Start {
}
