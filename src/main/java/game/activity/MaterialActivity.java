/*
 * Lets the player pick one material from a list that can be filtered, and hands the pick to the
 * material wisdom view. init loads the layout and the full list and then wires six buttons. Each
 * button reloads the list with one MAT type code. When a material is chosen, setMaterial checks
 * with V.recycleItemActivity that the same material is not already assigned there. If it is, an
 * error dialog is shown and the screen stays open. Otherwise the material goes to
 * V.materialWisdomView and the screen closes.
 */
package game.activity;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import game.constant.MAT;
import game.model.material.Material;
import game.util.C;
import game.util.ScreenUtil;
import game.util.V;
import game.view.MaterialListView;

public class MaterialActivity extends BaseActivity {
    private ImageButton normalMaterialButton;
    private ImageButton monsterMaterialButton;
    private ImageButton itemMaterialButton;
    private ImageButton equipMaterialButton;
    private ImageButton accessoryMaterialButton;
    private ImageButton specialMaterialButton;

    private MaterialListView materialListView;

    @Override
    protected void init() throws Exception {
        setContentView(R.layout.material_layout);

        normalMaterialButton = (ImageButton) findViewById(R.id.normalMaterialButtonId);
        monsterMaterialButton = (ImageButton) findViewById(R.id.monsterMaterialButtonId);
        itemMaterialButton = (ImageButton) findViewById(R.id.itemMaterialButtonId);
        equipMaterialButton = (ImageButton) findViewById(R.id.equipMaterialButtonId);
        accessoryMaterialButton = (ImageButton) findViewById(R.id.accessoryMaterialButtonId);
        specialMaterialButton = (ImageButton) findViewById(R.id.specialMaterialButtonId);
        materialListView = (MaterialListView) findViewById(R.id.materialListViewId);

        // The full list is loaded here, and no filter applies until one of the buttons is pressed.
        materialListView.initMaterialList();

        registerListeners();
    }

    @Override
    protected void close() {
        ScreenUtil.removeCurrent();
    }

    @Override
    public int getScreenIndex() {
        return C.MATERIAL_SCREEN;
    }

    /**
     * Gives each of the six type buttons its own listener, and each listener passes a different
     * MAT type code to filterMaterial.
     */
    private void registerListeners() {
        registerNormalMaterialButtonListener();
        registerMonsterMaterialButtonListener();
        registerItemMaterialButtonListener();
        registerEquipMaterialButtonListener();
        registerAccessoryMaterialButtonListener();
        registerSpecialMaterialButtonListener();
    }

    private void registerNormalMaterialButtonListener() {
        normalMaterialButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                filterMaterial(MAT.TYPE_NORMAL_MATERIAL);
            }
        });
    }

    private void registerMonsterMaterialButtonListener() {
        monsterMaterialButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                filterMaterial(MAT.TYPE_MONSTER_MATERIAL);
            }
        });
    }

    private void registerItemMaterialButtonListener() {
        itemMaterialButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                filterMaterial(MAT.TYPE_ITEM_MATERIAL);
            }
        });
    }

    private void registerEquipMaterialButtonListener() {
        equipMaterialButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                filterMaterial(MAT.TYPE_EQUIP_MATERIAL);
            }
        });
    }

    private void registerAccessoryMaterialButtonListener() {
        accessoryMaterialButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                filterMaterial(MAT.TYPE_ACCESSORY_MATERIAL);
            }
        });
    }

    private void registerSpecialMaterialButtonListener() {
        specialMaterialButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                filterMaterial(MAT.TYPE_SPECIAL_MATERIAL);
            }
        });
    }

    /**
     * Only reloads the list for the given type. Nothing records the active filter and no button
     * highlight changes.
     */
    private void filterMaterial(int materialFilter) {
        materialListView.reloadMaterialList(materialFilter);
    }

    /**
     * When V.recycleItemActivity is null, the duplicate check is skipped and every choice is
     * accepted.
     */
    public void setMaterial(Material slcMaterial) {
        Log.v("setMaterial()", "V.recycleItemActivity: " + V.recycleItemActivity);
        if (V.recycleItemActivity != null && V.recycleItemActivity.isSameMaterialAlreadyAssigned(slcMaterial)) {
            showErrorMessage();
        } else {
            // The material is handed over before close removes this screen, so the receiving view
            // already holds it when it comes back into view.
            V.materialWisdomView.setMaterial(slcMaterial);
            this.close();
        }
    }

    /**
     * Shows a message dialog saying the same material cannot be assigned twice. Its only button
     * just dismisses the dialog, so the player stays on this screen to choose again.
     */
    private void showErrorMessage() {
        final Dialog messsageDialog = new Dialog(this);
        messsageDialog.setTitle(this.getString(R.string.item_creation_cannot_assign_same_material_title));
        messsageDialog.setContentView(R.layout.message_dialog_layout);

        String message = this.getString(R.string.item_creation_cannot_assign_same_material_message);
        ((TextView) messsageDialog.findViewById(R.id.messageTextId)).setText(message);

        Button okButton = (Button) messsageDialog.findViewById(R.id.okButtonId);
        // Focus is moved to OK so that it can be dismissed with a key press without first moving
        // the focus.
        okButton.requestFocus();
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                messsageDialog.dismiss();
            }
        });

        messsageDialog.show();
    }
}
