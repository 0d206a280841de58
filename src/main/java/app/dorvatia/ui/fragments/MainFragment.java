/*
 * Acts as the main screen: five buttons each show one section in menu_container through the child
 * fragment manager. Each section is added under a fixed tag. A click first looks up that tag, so
 * tapping the button for the section already shown commits nothing. Because replace clears the
 * container, only the current section's tag is found, and switching swaps one section for another.
 * La_Concina is shown first when the view is built without saved state.
 */
package app.dorvatia.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.dorvatia.R;

public class MainFragment extends Fragment implements View.OnClickListener {
    /**
     * Set after the first La_Concina transaction. A later onCreateView on the same instance, such
     * as when its view is rebuilt, then leaves in place the section the user moved to.
     */
    private boolean current_fragment = false;
    private Button la_conina_btn;
    private Button activate_btn;
    private Button my_profile_btn;
    private Button eso_btn;
    private Button more_btn;

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.main_fragment, container, false);


        // With saved state, the child fragment manager restores the previous section itself, so
        // the default is added only on a fresh start.
        if(!current_fragment && savedInstanceState == null) {
            FragmentTransaction transaction =
                    getChildFragmentManager().beginTransaction();
            // The tag "La_Cocina" must match the lookup in onClick, or tapping that button would
            // add a second copy.
            transaction.replace(R.id.menu_container, La_Concina.newInstance(), "La_Cocina");
            transaction.commit();
            current_fragment = true;

        }

        la_conina_btn = (Button) view.findViewById(R.id.la_cocina_btn);
        activate_btn = (Button) view.findViewById(R.id.activate_btn);
        my_profile_btn = (Button) view.findViewById(R.id.my_profile_btn);
        eso_btn = (Button) view.findViewById(R.id.eso_btn);
        more_btn = (Button) view.findViewById(R.id.more_btn);
        
        la_conina_btn.setOnClickListener(this);
        activate_btn.setOnClickListener(this);
        my_profile_btn.setOnClickListener(this);
        eso_btn.setOnClickListener(this);
        more_btn.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id matching no button does nothing.
        int id = view.getId();
        if (id == R.id.la_cocina_btn) {
            // A found tag means La_Concina already fills the container, so no transaction is made.
            La_Concina cocinaFragment = (La_Concina) getChildFragmentManager().findFragmentByTag("La_Cocina");
            if(cocinaFragment == null) {
                FragmentTransaction transaction =
                        getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.menu_container,
                        La_Concina.newInstance(), "La_Cocina");
                transaction.commit();
            }
        } else if (id == R.id.activate_btn) {
            Activate activateFragment = (Activate) getChildFragmentManager().findFragmentByTag("Activate");
            if(activateFragment == null) {
                FragmentTransaction transaction =
                        getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.menu_container,
                        Activate.newInstance(), "Activate");
                transaction.commit();
            }
        } else if (id == R.id.my_profile_btn) {
            MyComadresParent myProfileFragment = (MyComadresParent) getChildFragmentManager().findFragmentByTag("MyComadresParent");
            if(myProfileFragment == null) {
                FragmentTransaction transaction =
                        getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.menu_container,
                        MyComadresParent.newInstance(), "MyComadresParent");
                transaction.commit();

            }
        } else if (id == R.id.eso_btn) {
            // Eso goes through OpenEso, which is also public and does the same tag check.
            OpenEso();
        } else if (id == R.id.more_btn) {
            More moreFragment = (More) getChildFragmentManager().findFragmentByTag("More");
            if(moreFragment == null) {
                FragmentTransaction transaction =
                        getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.menu_container,
                        More.newInstance(), "More");
                transaction.commit();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }


    /**
     * Shows the Eso section unless a fragment tagged "Eso" is already present in the child
     * fragment manager.
     */
    public void OpenEso() {
        Eso esoFragment = (Eso) getChildFragmentManager().findFragmentByTag("Eso");
        if(esoFragment == null) {
            FragmentTransaction transaction =
                    getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.menu_container,
                    Eso.newInstance(), "Eso");
            transaction.commit();
        }
    }
}
