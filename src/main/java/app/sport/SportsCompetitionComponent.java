/*
 * Declares the one method that injects members into a SportsCompetitionFragment.
 */
package app.sport;

import de.ixviren.mobile.app.sport.competition.SportsCompetitionFragment;

public interface SportsCompetitionComponent {
    void inject(SportsCompetitionFragment sportsCompetitionFragment);
}
