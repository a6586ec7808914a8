/*
 * Copies a charging profile's id, its stack level and the start and limit of each schedule period
 * into two parallel arrays. toChargingProfile rebuilds a profile from those arrays. Only these
 * fields survive the round trip; any other field of the profile or schedule comes back at the
 * builder's default.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity.charge;

import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.ChargingProfile;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.ChargingSchedule;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.ChargingSchedulePeriod;

/**
 * A charging schedule kept on a pile: its profile id, stack level and the limit of each period
 * (start second from the schedule's start).
 */
public class ScheduleProfile {
    final int id;
    private final int stackLevel;
    /**
     * startPeriods[i] and limits[i] describe the same period. Both arrays have the period count as
     * their length and keep the source order.
     */
    private final int[] startPeriods;
    private final double[] limits;

    public ScheduleProfile(ChargingProfile profile) {
        id = profile.getChargingProfileId();
        stackLevel = profile.getStackLevel();
        // An empty schedule gives zero-length arrays, and toChargingProfile then rebuilds a
        // schedule with no periods.
        int count = profile.getChargingSchedule().getChargingSchedulePeriodCount();
        startPeriods = new int[count];
        limits = new double[count];
        for (int i = 0; i < count; ++i) {
            startPeriods[i] = profile.getChargingSchedule().getChargingSchedulePeriod(i).getStartPeriod();
            limits[i] = profile.getChargingSchedule().getChargingSchedulePeriod(i).getLimit();
        }
    }

    public ChargingProfile toChargingProfile() {
        ChargingSchedule.Builder schedule = ChargingSchedule.newBuilder();
        // Periods are added in array order, so a profile with periods starting at 0 and 600 comes
        // back with them in that same order.
        for (int i = 0; i < startPeriods.length; ++i)
            schedule.addChargingSchedulePeriod(ChargingSchedulePeriod.newBuilder().setStartPeriod(startPeriods[i]).setLimit(limits[i]));
        return ChargingProfile.newBuilder()
                .setChargingProfileId(id)
                .setStackLevel(stackLevel)
                .setChargingSchedule(schedule)
                .build();
    }
}
