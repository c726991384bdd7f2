/*
 * Builds job ability objects on demand from a numeric ID. The public lookup switches on the ID and
 * reads the ability's localized name and description from Android string resources through the
 * supplied Context. It pairs them with a fixed array of SP costs written inline in that case and
 * passes everything to a JobAbility constructor. Nothing is cached or shared between calls, so
 * each lookup reads the resources again and creates a new object. An ID with no matching case is
 * logged as an error and yields null, so callers must handle a missing ability.
 */
package game.data;

import android.content.Context;
import android.util.Log;

import game.activity.R;
import game.model.ability.JobAbility;

/**
 * Has no state and only static members, so it works as a lookup table rather than an object to
 * create. All ability data lives inside the switch of getJobAbility.
 */
public class JobAbilityLibrary
{
    /**
     * Resolves one ability by ID. The context must be non-null for any known ID because both
     * strings are loaded through it, while an unknown ID only logs and never touches the context.
     * The IDs are sparse and unordered (5, 8, 10, then 20 and on up to 300), so adding an ability
     * means adding a new case with an unused number. A repeated case label fails to compile rather
     * than quietly shadowing another entry.
     */
    public static JobAbility getJobAbility(Context context, int id)
    {
        // Declared without a value. Definite-assignment rules require every branch of the switch,
        // default included, to set it before the return, so a new case that never assigns it will
        // not compile.
        JobAbility ability;

        // Each case needs its own break. Without one, control falls into the following case, whose
        // assignment replaces this ability with the next one's data.
        switch(id)
        {
            // Each case body sits in its own braces so the locals name, description and spCosts
            // can be redeclared in every case. Without the braces they would share one scope
            // across the whole switch and clash.
            case 290:
            {
                // The resource lookups run before construction, so if a string resource is
                // missing, getResourceString throws and no ability is built for this ID.
                String name = getResourceString(context, R.string.ja_name_teleport);
                String description = getResourceString(context, R.string.ja_description_teleport);
                // Every cost array in this switch begins with 0 and then rises strictly, but the
                // lengths differ per ability: this one has six entries, the case for ID 175 has
                // two and the case for ID 270 has eight.
                int spCosts[] = {0, 70, 150, 250, 400, 500};
                // Uses the five-argument constructor, with an extra value of 1 between the
                // description and the costs. Every other case built this way in the switch also
                // passes 1, while the rest use the four-argument form.
                ability = new JobAbility(id, name, description, 1, spCosts);
                break;
            }
            case 5:
            {
                String name = getResourceString(context, R.string.ja_name_alarm);
                String description = getResourceString(context, R.string.ja_description_alarm);
                int spCosts[] = {0, 100, 400};
                // Uses the four-argument constructor, which has no slot for the value the
                // five-argument cases pass as 1. Moving an ability between the two forms is a
                // one-argument change here.
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 300:
            {
                String name = getResourceString(context, R.string.ja_name_wide_vision);
                String description = getResourceString(context, R.string.ja_description_wide_vision);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 255:
            {
                String name = getResourceString(context, R.string.ja_name_sense);
                String description = getResourceString(context, R.string.ja_description_sense);
                int spCosts[] = {0, 80, 200, 500};
                ability = new JobAbility(id, name, description, 1, spCosts);
                break;
            }
            case 130:
            {
                String name = getResourceString(context, R.string.ja_name_guide);
                String description = getResourceString(context, R.string.ja_description_guide);
                // Costs can climb unevenly: here the second entry is 10 but the third is 300, a
                // thirtyfold jump, so neighbouring values follow no common step.
                int spCosts[] = {0, 10, 300, 550};
                ability = new JobAbility(id, name, description, 1, spCosts);
                break;
            }
            case 140:
            {
                String name = getResourceString(context, R.string.ja_name_heal);
                String description = getResourceString(context, R.string.ja_description_heal);
                int spCosts[] = {0, 40, 120, 250, 440, 700};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 40:
            {
                String name = getResourceString(context, R.string.ja_name_capture);
                String description = getResourceString(context, R.string.ja_description_capture);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 10:
            {
                String name = getResourceString(context, R.string.ja_name_bomb_guard);
                String description = getResourceString(context, R.string.ja_description_bomb_guard);
                int spCosts[] = {0, 50, 130, 320, 600};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 100:
            {
                String name = getResourceString(context, R.string.ja_name_fool_around);
                String description = getResourceString(context, R.string.ja_description_fool_around);
                int spCosts[] = {0, 60, 140, 250, 530};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 110:
            {
                String name = getResourceString(context, R.string.ja_name_gather);
                String description = getResourceString(context, R.string.ja_description_gather);
                int spCosts[] = {0, 50, 110, 370, 630};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 200:
            {
                String name = getResourceString(context, R.string.ja_name_return);
                String description = getResourceString(context, R.string.ja_description_return);
                int spCosts[] = {0, 60, 130, 300, 470};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 85:
            {
                String name = getResourceString(context, R.string.ja_name_enhance);
                String description = getResourceString(context, R.string.ja_description_enhance);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 90:
            {
                String name = getResourceString(context, R.string.ja_name_flip_and_flip);
                String description = getResourceString(context, R.string.ja_description_flip_and_flip);
                int spCosts[] = {0, 100, 250, 500};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 165:
            {
                String name = getResourceString(context, R.string.ja_name_improve);
                String description = getResourceString(context, R.string.ja_description_improve);
                int spCosts[] = {0, 120, 300, 600};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 280:
            {
                String name = getResourceString(context, R.string.ja_name_sweep);
                String description = getResourceString(context, R.string.ja_description_sweep);
                // Holds the largest single cost in the switch, 999, at the end of a six-entry
                // array. The values are plain ints with no range check, so any number written here
                // is passed to JobAbility as written.
                int spCosts[] = {0, 100, 300, 500, 700, 999};
                ability = new JobAbility(id, name, description, 1, spCosts);
                break;
            }
            case 150:
            {
                String name = getResourceString(context, R.string.ja_name_hunt);
                String description = getResourceString(context, R.string.ja_description_hunt);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 120:
            {
                String name = getResourceString(context, R.string.ja_name_grab);
                String description = getResourceString(context, R.string.ja_description_grab);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 210:
            {
                String name = getResourceString(context, R.string.ja_name_reflect);
                String description = getResourceString(context, R.string.ja_description_reflect);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 80:
            {
                String name = getResourceString(context, R.string.ja_name_dress);
                String description = getResourceString(context, R.string.ja_description_dress);
                int spCosts[] = {0, 250, 600};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 8:
            {
                String name = getResourceString(context, R.string.ja_name_appraise);
                String description = getResourceString(context, R.string.ja_description_appraise);
                int spCosts[] = {0, 120, 300, 400};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 175:
            {
                String name = getResourceString(context, R.string.ja_name_mark);
                String description = getResourceString(context, R.string.ja_description_mark);
                // The shortest array in the switch: only the leading 0 and one further cost, 150.
                int spCosts[] = {0, 150};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 20:
            {
                String name = getResourceString(context, R.string.ja_name_bonus_plus);
                String description = getResourceString(context, R.string.ja_description_bonus_plus);
                int spCosts[] = {0, 90, 180, 270, 360, 450};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 50:
            {
                String name = getResourceString(context, R.string.ja_name_convert);
                String description = getResourceString(context, R.string.ja_description_convert);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, 1, spCosts);
                break;
            }
            case 190:
            {
                String name = getResourceString(context, R.string.ja_name_reduce);
                String description = getResourceString(context, R.string.ja_description_reduce);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 70:
            {
                String name = getResourceString(context, R.string.ja_name_destroy);
                String description = getResourceString(context, R.string.ja_description_destory);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 195:
            {
                String name = getResourceString(context, R.string.ja_name_release);
                String description = getResourceString(context, R.string.ja_description_release);
                int spCosts[] = {0, 80, 250, 700};
                ability = new JobAbility(id, name, description, 1, spCosts);
                break;
            }
            case 160:
            {
                String name = getResourceString(context, R.string.ja_name_identify);
                String description = getResourceString(context, R.string.ja_description_identify);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, 1, spCosts);
                break;
            }
            case 60:
            {
                String name = getResourceString(context, R.string.ja_name_detect);
                String description = getResourceString(context, R.string.ja_description_detect);
                int spCosts[] = {0, 100, 230, 500};
                ability = new JobAbility(id, name, description, 1, spCosts);
                break;
            }
            case 170:
            {
                String name = getResourceString(context, R.string.ja_name_learn);
                String description = getResourceString(context, R.string.ja_description_learn);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 178:
            {
                String name = getResourceString(context, R.string.ja_name_match);
                String description = getResourceString(context, R.string.ja_description_match);
                int spCosts[] = {0, 150, 380, 700};
                ability = new JobAbility(id, name, description, 1, spCosts);
                break;
            }
            case 230:
            {
                String name = getResourceString(context, R.string.ja_name_revisit);
                String description = getResourceString(context, R.string.ja_description_revisit);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 180:
            {
                String name = getResourceString(context, R.string.ja_name_persist);
                String description = getResourceString(context, R.string.ja_description_persist);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 30:
            {
                String name = getResourceString(context, R.string.ja_name_burst);
                String description = getResourceString(context, R.string.ja_description_burst);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 250:
            {
                String name = getResourceString(context, R.string.ja_name_save);
                String description = getResourceString(context, R.string.ja_description_save);
                int spCosts[] = {0, 70, 170, 320, 520};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 260:
            {
                String name = getResourceString(context, R.string.ja_name_shoot);
                String description = getResourceString(context, R.string.ja_description_shoot);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 270:
            {
                String name = getResourceString(context, R.string.ja_name_super_fire_resist);
                String description = getResourceString(context, R.string.ja_description_super_fire_resist);
                // The longest array in the switch, eight entries rising by 100 from 0 to 700. The
                // three super resist cases that follow each stop at 300 with four entries.
                int spCosts[] = {0, 100, 200, 300, 400, 500, 600, 700};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 272:
            {
                String name = getResourceString(context, R.string.ja_name_super_earth_resist);
                String description = getResourceString(context, R.string.ja_description_super_earth_resist);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 271:
            {
                String name = getResourceString(context, R.string.ja_name_super_ice_resist);
                String description = getResourceString(context, R.string.ja_description_super_ice_resist);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            case 273:
            {
                String name = getResourceString(context, R.string.ja_name_super_thunder_resist);
                String description = getResourceString(context, R.string.ja_description_super_thunder_resist);
                int spCosts[] = {0, 100, 200, 300};
                ability = new JobAbility(id, name, description, spCosts);
                break;
            }
            // Reached for any ID not listed above, such as 0, negative numbers or gaps like 6.
            default:
            {
                // The message includes the ID so an unknown lookup can be traced in logcat.
                // Logging does not stop execution, so the method still returns normally.
                Log.e("JobAbilityLibrary", "Can't find job ability for given ID: " + id);
                // Returning null rather than throwing signals an unknown ID. A caller that uses
                // the result without a check fails with a NullPointerException at that later point
                // instead of here.
                ability = null;
            }
        } // end switch

        // The single exit point for all cases: a newly constructed JobAbility for a known ID, or
        // null from the default branch.
        return ability;
    } // end function

    /**
     * Wraps Context.getString so that every case reads both strings the same way. It takes a
     * resource ID from the generated R class and returns the text for the device's current locale
     * and configuration.
     */
    private static String getResourceString(final Context context, final int textResId)
    {
        // Context.getString throws Resources.NotFoundException when the ID has no string resource,
        // and a null context throws NullPointerException. Neither is caught, so both propagate out
        // of getJobAbility to its caller.
        return context.getString(textResId);
    }
} // end class
