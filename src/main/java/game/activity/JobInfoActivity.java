/*
 * Shows the details of V.selectedJob for V.selectedPlayer and lets the player confirm a job
 * change. init loads the layout, wires the OK and Cancel buttons and fills the view once. The
 * familiarity and level come from the player's own JobMaster for this job, and the ability rows
 * come from JobLibrary. Both buttons close this screen, and OK also switches the job first and
 * then rebuilds the guild screen so it shows the new job.
 */
package game.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import game.data.JobLibrary;
import game.model.JobMaster;
import game.model.ability.JobAbility;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;
import game.view.factory.ViewFactory;

import java.util.List;

public class JobInfoActivity extends BaseActivity {
    private TableLayout abilityTableLayout;
    private Button okButton;
    private Button cancelButton;

    @Override
    protected void init() {
        this.getWindow().setFlags(4, 4);
        setContentView(R.layout.job_info_layout);

        okButton = (Button) findViewById(R.id.okButtonId);
        cancelButton = (Button) findViewById(R.id.cancelButtonId);
        abilityTableLayout = (TableLayout) findViewById(R.id.abilityTableId);

        registerListeners();
        updateDisplay();
    }

    @Override
    public int getScreenIndex() {
        return C.JOB_INFO_SCREEN;
    }

    @Override
    protected void close() {
        ScreenUtil.removeCurrent();
    }

    private void registerListeners() {
        final JobInfoActivity activity = this;

        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The job is switched before this screen is removed and the guild screen is
                // rebuilt, so that the rebuilt screen reads the new job.
                V.selectedPlayer.switchJob(activity, V.selectedJob);
                ScreenUtil.removeCurrent();
                ScreenUtil.reinitializeScreen(C.GUILD_SCREEN);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ScreenUtil.removeCurrent();
            }
        });
    }

    private void updateDisplay() {
        // The level and familiarity figures use the player's JobMaster record for this job id, not
        // the shared job definition.
        JobMaster jobMaster = V.selectedPlayer.findJobMasterByJobId(V.selectedJob.getJobId());
        ((ImageView) findViewById(R.id.jobIconId)).setImageResource(V.selectedJob.getIconId());
        ((TextView) findViewById(R.id.jobLvTextId)).setText("LV: " + V.selectedJob.getLevelFromFamiliarity(jobMaster.getFamiliarity()));

        String familiarityData = this.getString(R.string.screen_label_familiarity, jobMaster.getFamiliarity());

        ((TextView) findViewById(R.id.jobFamilialityTextId)).setText(familiarityData);
        // The progress boundary text comes from the job's own familiarity object, while the figure
        // above it comes from the player's record.
        String jobProgressData = this.getString(R.string.dialog_label_progress, V.selectedJob.getFamiliarity().getLevelBoudaryAsString());

        ((TextView) findViewById(R.id.jobProgressTextId)).setText(jobProgressData);

        ((TextView) findViewById(R.id.jobNameTextId)).setText(V.selectedJob.getName());
        ((TextView) findViewById(R.id.jobDescriptionTextId)).setText(V.selectedJob.getDescription());

        updateJobAbilityTable();
    }

    /**
     * Adds two rows for each ability, first the name and then the description below it. Rows are
     * only appended, never cleared, so this runs once, from updateDisplay during init.
     */
    private void updateJobAbilityTable() {
        List<JobAbility> jobAblityList = JobLibrary.getJobAbilityList(this, V.selectedJob.getJobId());

        for (JobAbility nextJobAbility : jobAblityList) {
            TableRow tr = new TableRow(this);

            // The name row gets a fixed width of 320 and a height that wraps its content. The
            // description row keeps the default layout parameters.
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(320, TableLayout.LayoutParams.WRAP_CONTENT);
            tr.setLayoutParams(lp);

            TextView abilityNameTextView = ViewFactory.generateTextView(this, nextJobAbility.getName(), 20, true);
            abilityNameTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            abilityNameTextView.setPadding(20, 0, 0, 0);

            tr.addView(abilityNameTextView);

            abilityTableLayout.addView(tr);

            TableRow tr1 = new TableRow(this);

            TextView abilityDescriptionTextView = ViewFactory.generateTextView(this, nextJobAbility.getDescription(), 16, false);

            abilityDescriptionTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            abilityDescriptionTextView.setPadding(20, 0, 0, 0);

            tr1.addView(abilityDescriptionTextView);

            abilityTableLayout.addView(tr1);
        }
    }
}
