/*
 * Edits the player's name and picture and saves them locally and to Firestore. pickImage opens a
 * content picker with request 2232; after a granted storage permission (request 2231) it is opened
 * from onRequestPermissionsResult. The picked URI is shown at once and kept until saveProfile
 * copies it into app storage as <userId>.jpg. saveProfile then stores the name and file paths in
 * UserSession and merges name, image name, user code and level into the user's Firestore document,
 * passing completion to FriendCodeCompleteListener.
 */
package com.jalletro.fun_games.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.jalletro.fun_games.AppUtils;
import com.jalletro.fun_games.R;
import com.jalletro.fun_games.UserSession;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;

public class ProfileFragment extends Fragment {
    /**
     * Set by the one-argument constructor. The no-argument one, which the framework uses when it
     * recreates a fragment, leaves it false.
     */
    boolean openFriendCode;
    /**
     * Set back to false here when copying the picture fails.
     */
    boolean saving;
    /**
     * True once a picture has been picked; until then saveProfile skips the copy but still records
     * the file name.
     */
    boolean imageSelected;
    UserSession session;
    EditText nameInput;
    private ImageView playerImage;
    private Uri imageUri;
    private AlertDialog permissionDialog;

    public ProfileFragment() {
    }

    public ProfileFragment(boolean openFriendCode) {
        this.openFriendCode = openFriendCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_profile, container, false);
        session = new UserSession(getActivity());
        playerImage = view.findViewById(R.id.player_image);
        nameInput = view.findViewById(R.id.name_input);
        view.findViewById(R.id.camera_button).setOnClickListener(new PermissionToggleClickListener(this));
        view.findViewById(R.id.submit_button).setOnClickListener(new NameSubmitClickListener(this));
        return view;
    }

    boolean hasStoragePermission() {
        return requireContext().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    void pickImage() {
        // 2232 identifies this picker's result in onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2232);
    }

    void showPermissionDialog() {
        // The null negative label leaves Allow as the only button.
        permissionDialog = AppUtils.showDialog(getContext(), "Allow storage access", "Allow", null);
        permissionDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PermissionRequestClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The dialog is dismissed whatever the answer, and the picker opens only if the first
        // requested permission was granted.
        if (requestCode == 2231) {
            permissionDialog.dismiss();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no data, for example when the picker is cancelled, the earlier choice and
        // imageSelected stay as they were.
        if (requestCode == 2232 && data != null) {
            imageUri = data.getData();
            playerImage.setImageURI(imageUri);
            imageSelected = true;
        }
    }

    void saveProfile() {
        // The name depends only on the user id, so each save overwrites the same file through
        // REPLACE_EXISTING.
        String imageName = session.getUserId() + ".jpg";
        File imageFile = new File(requireContext().getFilesDir(), imageName);
        if (imageSelected) {
            // try-with-resources closes the picker's stream whether or not the copy succeeds.
            try (InputStream input = requireContext().getContentResolver().openInputStream(imageUri)) {
                Files.copy(input, imageFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                e.printStackTrace();
                // On a failed copy, nothing is written to UserSession or Firestore.
                saving = false;
                return;
            }
        }
        session.setPlayerName(nameInput.getText().toString());
        // These are recorded even when no new picture was picked, so they point at an earlier copy
        // if one exists.
        session.setPlayerImage(imageName);
        session.setImagePath(imageFile.getAbsolutePath());

        HashMap<String, Object> user = new HashMap<>();
        user.put("name", session.getPlayerName());
        user.put("image", imageName);
        user.put("user_code", session.getUserCode());
        // The level sent here comes from this device's stored value, and RankingFragment sorts
        // players on this field.
        user.put("level", session.getLevel());
        FirebaseFirestore.getInstance().collection("Users").document(session.getUserId())
                .set(user, SetOptions.merge())
                .addOnCompleteListener(new FriendCodeCompleteListener(this));
    }

    void closeScreen() {
        // Pops only the top entry, returning to the screen that opened the profile.
        getParentFragmentManager().popBackStack();
    }
}
