/*
 * enableMonitoring builds one monitored region per BeaconInfo in infos.
 */
package garbedor.golfapp.api.beans;

import java.util.List;

public class BeaconsResponse {

    public List<BeaconInfo> infos;
}
