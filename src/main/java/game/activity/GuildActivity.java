/*
 * Guild screen where the current player browses a grid of jobs, sees the level and familiarity of
 * the selected job, and clicks a job to request a change to it. init turns off keyboard player
 * switching and builds a first JobGridAdapter. updateDisplay then rebuilds the adapter from the
 * player's job-master list and fills the labels from the player's current job. Selection events
 * look up the JobMaster record by job id to choose between a LOCKED placeholder and the real
 * values, and clicks are passed to the adapter's requestJobChange. Closing returns to the town
 * screen.
 */
package game.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import game.adapter.JobGridAdapter;
import game.data.JobLibrary;
import game.logic.AchievementLogic;
import game.logic.JobMasterLogic;
import game.model.Job;
import game.model.JobMaster;
import game.util.C;
import game.util.ScreenUtil;

import java.util.List;

public class GuildActivity extends BaseMultiPlayerActivity {
    private TextView jobNameTextView;
    private TextView jobLvTextView;
    private TextView jobFamiliarityTextView;
    private Button exitButton;

    private GridView jobGridView;
	private JobGridAdapter gridAdapter;

    @Override
    protected void init() {
        // set the mode
        super.setSwitchPlayerByKeyboard(false);

        setContentView(R.layout.guild_layout);

        jobNameTextView = (TextView) findViewById(R.id.jobNameTextId);
        jobLvTextView = (TextView) findViewById(R.id.jobLvTextId);
        jobFamiliarityTextView = (TextView) findViewById(R.id.jobFamilialityTextId);
        exitButton = (Button) findViewById(R.id.exitButtonId);

        jobGridView = (GridView) findViewById(R.id.abilityGridId);

        // build job grid
        gridAdapter = new JobGridAdapter(this, getCurrentPlayer(), JobLibrary.getJobList(this, getCurrentPlayer()));
        // This adapter is replaced straight away by updateDisplay below, which builds the job list
        // from the job-master list instead of directly from the player.
        jobGridView.setAdapter(gridAdapter);

        updateDisplay();

        // check visit guild achievements
        AchievementLogic.checkVisitGuild(this);
    }

    @Override
    public String getHelpFileName() {
        return "help_guild_window.html";
    }

    @Override
    public int getScreenIndex() {
        return C.GUILD_SCREEN;
    }

    @Override
    protected void close() {
        ScreenUtil.removeUpTo(C.TOWN_SCREEN);
    }

    @Override
    protected void registerListeners() {
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        jobGridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
				// The position indexes the current adapter's own list, which matches the grid
				// cells; a null entry leaves the labels as they were.
				Job targetJob = gridAdapter.getJobList().get(position);
                if (targetJob != null) {
                    JobMaster jobMaster = getCurrentPlayer().findJobMasterByJobId(targetJob.getJobId());
                    // A job with no JobMaster record is shown as locked, the same as one whose
                    // master is not unlocked; returning here skips the familiarity lookups, which
                    // need a master.
                    if (jobMaster == null || !jobMaster.isUnlocked()) {
                        // the job is not unlocked
                        jobNameTextView.setText("LOCKED");
                        jobLvTextView.setText("LV: -");

                        jobFamiliarityTextView.setText(getString(R.string.screen_label_no_value));
                        return;
                    }

                    // display the level and familiarity info of selected job
                    jobNameTextView.setText(targetJob.getName());
                    // The level is worked out by the selected job from this master's familiarity,
                    // not taken from the player's current job.
                    jobLvTextView.setText("LV: " +
                            targetJob.getLevelFromFamiliarity(jobMaster.getFamiliarity()));

                    String familiarityData = getString(R.string.screen_label_familiarity,
                            jobMaster.getFamiliarity());
                    jobFamiliarityTextView.setText(familiarityData);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With nothing selected the labels fall back to the player's current job; here the
                // placeholder is shown when the master is missing or not visible.
                Job targetJob = getCurrentPlayer().getJob();
                if (targetJob != null) {
                    JobMaster jobMaster = getCurrentPlayer().findJobMasterByJobId(targetJob.getJobId());
                    if (jobMaster == null || !jobMaster.isVisible()) {
                        // the job is not visible
                        jobNameTextView.setText("LOCKED");
                        jobLvTextView.setText("LV: -");

                        jobFamiliarityTextView.setText(getString(R.string.screen_label_no_value));
                        return;
                    }

                    // display the level and familiarity info of current job
                    jobNameTextView.setText(targetJob.getName());
                    jobLvTextView.setText("LV: " +
                            targetJob.getLevelFromFamiliarity(jobMaster.getFamiliarity()));

                    String familiarityData = getString(R.string.screen_label_familiarity,
                            jobMaster.getFamiliarity());
                    jobFamiliarityTextView.setText(familiarityData);
                }
            }
        });

		jobGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The click is passed to the adapter with the grid position; this listener itself
				// updates no labels.
				gridAdapter.requestJobChange(position);
			}
        });
    }

    @Override
    public void updateDisplay() {
        // update the character image based on current player
        ImageView playerImage = (ImageView) findViewById(R.id.playerIconId);
        // The image follows getCurrentPlayer(), so it changes when the multi-player base switches
        // the current player.
        playerImage.setBackgroundResource(getCurrentPlayer().getImageId());

        // build job grid each time when job change
        List<JobMaster> jobMasterList =
                JobMasterLogic.getJobMasterList(this, getCurrentPlayer());
        // A new adapter is built on every call and stored in gridAdapter, so the selection
        // listener always indexes the newest job list.
        gridAdapter = new JobGridAdapter(this, getCurrentPlayer(),
                JobLibrary.getJobList(this, jobMasterList));
        jobGridView.setAdapter(gridAdapter);

        // display the level and familiarity info of current job
        jobNameTextView.setText(getCurrentPlayer().getJob().getName());
        // Unlike the selection handlers, these labels read the level and value from the job's own
        // familiarity object rather than from a JobMaster lookup.
        jobLvTextView.setText("LV: " + getCurrentPlayer().getJob().getFamiliarity().getLevel());

        String familiarityData = getString(R.string.screen_label_familiarity,
                getCurrentPlayer().getJob().getFamiliarity().getValue());
        jobFamiliarityTextView.setText(familiarityData);
    }
}
