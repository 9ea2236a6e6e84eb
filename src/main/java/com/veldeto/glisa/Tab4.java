/*
 * Plays one of eighteen bundled audio clips when its button is tapped. When the "write" preference
 * is on, a long press also offers to make that clip the default ringtone or notification sound.
 * onCreateView wires each button: the fragment handles taps, and an inline long-press handler
 * opens the dialog. onClick, setUserVisibleHint and onDestroyView share the single mediaPlayer
 * field. A tap releases the previous player before creating the next, hiding the tab stops
 * playback, and destroying the view releases the player and clears the field.
 */
package com.veldeto.glisa;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

/**
 * Tab fragment whose eighteen image buttons map one to one onto the raw clips angry1 to angry18.
 * The fragment is itself the tap listener for every button, so onClick tells them apart by view
 * id.
 */
public class Tab4 extends Fragment implements OnClickListener {
	/**
	 * This is the only player the tab holds. It is null until the first tap and after the view is
	 * destroyed. Otherwise it refers to the clip started last, which may already be stopped.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Copy of the "loop" preference, refreshed at the start of every tap and used only right after
	 * that refresh. A change in settings therefore reaches the next clip started, never one
	 * already playing.
	 */
	boolean loopEnabled;
	/**
	 * Read once per view creation in onCreateView. Long-press handlers are attached only when it
	 * is true, so toggling the preference has no effect until the view is inflated again.
	 */
	boolean writeEnabled;

	/**
	 * Inflates the grid of buttons and wires each one the same way: a tap goes to onClick, and
	 * when writeEnabled is set, a long press opens a dialog for that button's clip. Nothing here
	 * touches the player, so recreating the view leaves playback to onClick and the lifecycle
	 * methods below.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; attaching here as well would add it twice.
		View view = inflater.inflate(R.layout.tab_4, container, false);

		// Defaults to false, so with no stored value the buttons only play clips and offer no
		// long-press dialog.
		writeEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("write", false);

		// Button 1 plays angry1 on tap; its long-press dialog below uses the same clip through a
		// resource URI.
		ImageButton button1 = view.findViewById(R.id.imageButton1);
		button1.setOnClickListener(this);
		// Without this flag the button gets no long-press listener at all, so a long press falls
		// back to the normal click behaviour handled by onClick.
		if (writeEnabled) {
			button1.setOnLongClickListener(new View.OnLongClickListener() {
				// Each long press builds a fresh Dialog from the current activity; nothing outside
				// these listeners keeps a reference to it.
				@Override
				public boolean onLongClick(View v) {
					final Dialog dialog = new Dialog(getActivity());
					// The content view must be set before the findViewById calls below, since
					// those look inside the dialog's own layout rather than the fragment's view.
					dialog.setContentView(R.layout.dialog_layout);
					dialog.setTitle(getString(R.string.setas));
					dialog.show();
					// All three buttons come from the shared dialog layout; each long-press
					// handler in this method looks them up the same way and differs only in the
					// clip name.
					Button ringtoneButton = dialog.findViewById(R.id.ringtone);
					Button notificationButton = dialog.findViewById(R.id.notification);
					Button dismissButton = dialog.findViewById(R.id.close);
					// Setting the ringtone does not close the dialog, so the user can also set the
					// notification sound before pressing the close button.
					ringtoneButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							// An android.resource URI naming the raw resource angry1 in this
							// package, so the system can open the bundled clip by reference rather
							// than from a copied file.
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry1");
							// Writes the system-wide default for the ringtone type. The
							// application context is used so the setting call does not hold on to
							// the activity.
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri );
							Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
							// Plays the clip once through a Ringtone object as an audible
							// confirmation. This object is local, so neither the visibility
							// handler nor onDestroyView ever stops it; it is separate from
							// mediaPlayer and does not interrupt a clip started by a tap.
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					// Mirrors the ringtone button above, but with TYPE_NOTIFICATION, so only the
					// notification default changes and the ringtone stays as it was.
					notificationButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry1");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri );
							Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					// The only button that closes the dialog; the two setting buttons leave it
					// open.
					dismissButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					// Returning true consumes the long press, so the button's tap handler does not
					// also start angry1 when the finger lifts.
					return true;
				}
			});
		}
		// Button 2 repeats the button 1 wiring with angry2 for the tap, the ringtone and the
		// notification.
		ImageButton button2 = view.findViewById(R.id.imageButton2);
		button2.setOnClickListener(this);
		if (writeEnabled) {
			button2.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					// A second long press while a dialog is open builds another Dialog on top,
					// because no existing one is checked for or reused.
					final Dialog dialog = new Dialog(getActivity());
					dialog.setContentView(R.layout.dialog_layout);
					dialog.setTitle(getString(R.string.setas));
					dialog.show();
					Button ringtoneButton = dialog.findViewById(R.id.ringtone);
					Button notificationButton = dialog.findViewById(R.id.notification);
					Button dismissButton = dialog.findViewById(R.id.close);
					ringtoneButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							// The URI is parsed when the dialog button is pressed, not when the
							// dialog opens, so it is rebuilt on every press.
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry2");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri);
							Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					notificationButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry2");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri);
							Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					dismissButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					return true;
				}
			});
		}
		// Button 3 maps to angry3 in both onClick and both dialog actions below.
		ImageButton button3 = view.findViewById(R.id.imageButton3);
		button3.setOnClickListener(this);
		if (writeEnabled) {
			button3.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					final Dialog dialog = new Dialog(getActivity());
					dialog.setContentView(R.layout.dialog_layout);
					dialog.setTitle(getString(R.string.setas));
					dialog.show();
					Button ringtoneButton = dialog.findViewById(R.id.ringtone);
					Button notificationButton = dialog.findViewById(R.id.notification);
					Button dismissButton = dialog.findViewById(R.id.close);
					ringtoneButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							// Pressing the ringtone button twice writes the same default twice and
							// plays the preview twice; the call carries no check of the current
							// setting.
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry3");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri);
							Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					notificationButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry3");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri);
							Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					dismissButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					return true;
				}
			});
		}
		// Button 4 follows the same pattern with angry4.
		ImageButton button4 = view.findViewById(R.id.imageButton4);
		button4.setOnClickListener(this);
		if (writeEnabled) {
			button4.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					final Dialog dialog = new Dialog(getActivity());
					dialog.setContentView(R.layout.dialog_layout);
					dialog.setTitle(getString(R.string.setas));
					dialog.show();
					Button ringtoneButton = dialog.findViewById(R.id.ringtone);
					Button notificationButton = dialog.findViewById(R.id.notification);
					Button dismissButton = dialog.findViewById(R.id.close);
					ringtoneButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry4");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri);
							// The toast text comes from the string resource for the ringtone case;
							// the notification branch uses its own string so the user sees which
							// default changed.
							Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					notificationButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry4");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri);
							Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					dismissButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					return true;
				}
			});
		}
		// Button 5 uses angry5; as with every block here, a long press returns true and suppresses
		// the tap.
		ImageButton button5 = view.findViewById(R.id.imageButton5);
		button5.setOnClickListener(this);
		if (writeEnabled) {
			button5.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					final Dialog dialog = new Dialog(getActivity());
					dialog.setContentView(R.layout.dialog_layout);
					dialog.setTitle(getString(R.string.setas));
					dialog.show();
					Button ringtoneButton = dialog.findViewById(R.id.ringtone);
					Button notificationButton = dialog.findViewById(R.id.notification);
					Button dismissButton = dialog.findViewById(R.id.close);
					ringtoneButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry5");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri );
							Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
							// The preview plays even if a tap clip is running, so both can be
							// heard together for a moment.
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					notificationButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry5");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri );
							Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					dismissButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					return true;
				}
			});
		}
		// Button 6 uses angry6 for tap and long press.
		ImageButton button6 = view.findViewById(R.id.imageButton6);
		button6.setOnClickListener(this);
		if (writeEnabled) {
			button6.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					final Dialog dialog = new Dialog(getActivity());
					dialog.setContentView(R.layout.dialog_layout);
					dialog.setTitle(getString(R.string.setas));
					dialog.show();
					Button ringtoneButton = dialog.findViewById(R.id.ringtone);
					Button notificationButton = dialog.findViewById(R.id.notification);
					Button dismissButton = dialog.findViewById(R.id.close);
					ringtoneButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							// Each dialog action sets only one default type; setting both takes
							// two presses.
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry6");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri );
							Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					notificationButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry6");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri );
							Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					dismissButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					return true;
				}
			});
		}
		// Button 7 uses angry7.
		ImageButton button7 = view.findViewById(R.id.imageButton7);
		button7.setOnClickListener(this);
		if (writeEnabled) {
			button7.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					final Dialog dialog = new Dialog(getActivity());
					dialog.setContentView(R.layout.dialog_layout);
					dialog.setTitle(getString(R.string.setas));
					dialog.show();
					Button ringtoneButton = dialog.findViewById(R.id.ringtone);
					Button notificationButton = dialog.findViewById(R.id.notification);
					Button dismissButton = dialog.findViewById(R.id.close);
					ringtoneButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry7");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri );
							Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							// The Ringtone is created after the default is written and plays the
							// same URI, so the preview is this clip rather than whatever default
							// was there before.
							r.play();
						}
					});
					notificationButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry7");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri );
							Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					dismissButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					return true;
				}
			});
		}
		// Button 8 uses angry8.
		ImageButton button8 = view.findViewById(R.id.imageButton8);
		button8.setOnClickListener(this);
		if (writeEnabled) {
			button8.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					final Dialog dialog = new Dialog(getActivity());
					dialog.setContentView(R.layout.dialog_layout);
					dialog.setTitle(getString(R.string.setas));
					dialog.show();
					Button ringtoneButton = dialog.findViewById(R.id.ringtone);
					Button notificationButton = dialog.findViewById(R.id.notification);
					Button dismissButton = dialog.findViewById(R.id.close);
					ringtoneButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry8");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri );
							Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					notificationButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry8");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri );
							Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					// Closing leaves both defaults as they were last set; dismissing does not undo
					// an earlier press.
					dismissButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					return true;
				}
			});
		}
		// Button 9 uses angry9.
		ImageButton button9 = view.findViewById(R.id.imageButton9);
		button9.setOnClickListener(this);
		if (writeEnabled) {
			button9.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					final Dialog dialog = new Dialog(getActivity());
					dialog.setContentView(R.layout.dialog_layout);
					dialog.setTitle(getString(R.string.setas));
					dialog.show();
					Button ringtoneButton = dialog.findViewById(R.id.ringtone);
					Button notificationButton = dialog.findViewById(R.id.notification);
					Button dismissButton = dialog.findViewById(R.id.close);
					ringtoneButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry9");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri );
							Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					notificationButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry9");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri );
							Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					dismissButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					return true;
				}
			});
		}
		// Button 10 uses angry10.
		ImageButton button10 = view.findViewById(R.id.imageButton10);
		button10.setOnClickListener(this);
		if (writeEnabled) {
			button10.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					final Dialog dialog = new Dialog(getActivity());
					dialog.setContentView(R.layout.dialog_layout);
					dialog.setTitle(getString(R.string.setas));
					dialog.show();
					Button ringtoneButton = dialog.findViewById(R.id.ringtone);
					Button notificationButton = dialog.findViewById(R.id.notification);
					Button dismissButton = dialog.findViewById(R.id.close);
					ringtoneButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							// The resource names here end in two digits, but the URI pattern is
							// the same as for the single-digit clips.
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry10");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri );
							Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					notificationButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry10");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri );
							Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					dismissButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					return true;
				}
			});
		}
		// Button 11 uses angry11.
		ImageButton button11 = view.findViewById(R.id.imageButton11);
		button11.setOnClickListener(this);
		if (writeEnabled) {
			button11.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					final Dialog dialog = new Dialog(getActivity());
					dialog.setContentView(R.layout.dialog_layout);
					dialog.setTitle(getString(R.string.setas));
					dialog.show();
					Button ringtoneButton = dialog.findViewById(R.id.ringtone);
					Button notificationButton = dialog.findViewById(R.id.notification);
					Button dismissButton = dialog.findViewById(R.id.close);
					ringtoneButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry11");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri );
							Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					notificationButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry11");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri );
							Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					dismissButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					return true;
				}
			});
		}
		// Button 12 uses angry12.
		ImageButton button12 = view.findViewById(R.id.imageButton12);
		button12.setOnClickListener(this);
		if (writeEnabled) {
			button12.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					final Dialog dialog = new Dialog(getActivity());
					dialog.setContentView(R.layout.dialog_layout);
					dialog.setTitle(getString(R.string.setas));
					dialog.show();
					Button ringtoneButton = dialog.findViewById(R.id.ringtone);
					Button notificationButton = dialog.findViewById(R.id.notification);
					Button dismissButton = dialog.findViewById(R.id.close);
					ringtoneButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry12");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri );
							Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					notificationButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry12");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri );
							Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					dismissButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					return true;
				}
			});
		}
		// Button 13 uses angry13.
		ImageButton button13 = view.findViewById(R.id.imageButton13);
		button13.setOnClickListener(this);
		if (writeEnabled) {
			button13.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {

					final Dialog dialog = new Dialog(getActivity());
					dialog.setContentView(R.layout.dialog_layout);
					dialog.setTitle(getString(R.string.setas));
					dialog.show();
					Button ringtoneButton = dialog.findViewById(R.id.ringtone);
					Button notificationButton = dialog.findViewById(R.id.notification);
					Button dismissButton = dialog.findViewById(R.id.close);
					ringtoneButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry13");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri );
							Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					notificationButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry13");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri );
							Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					dismissButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					return true;
				}
			});
		}
		// Button 14 uses angry14; the handler body matches the others despite its shallower
		// indentation.
		ImageButton button14 = view.findViewById(R.id.imageButton14);
		button14.setOnClickListener(this);
		if (writeEnabled) {
		button14.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				final Dialog dialog = new Dialog(getActivity());
				dialog.setContentView(R.layout.dialog_layout);
				dialog.setTitle(getString(R.string.setas));
				dialog.show();
				Button ringtoneButton = dialog.findViewById(R.id.ringtone);
				Button notificationButton = dialog.findViewById(R.id.notification);
				Button dismissButton = dialog.findViewById(R.id.close);
				ringtoneButton.setOnClickListener(new OnClickListener() {
					public void onClick(View view) {
						Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry14");
						RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri );
						Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
						Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
						r.play();
					}
				});
				notificationButton.setOnClickListener(new OnClickListener() {
					public void onClick(View view) {
						Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry14");
						RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri );
						Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
						Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
						r.play();
					}
				});
				dismissButton.setOnClickListener(new OnClickListener() {
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
				return true;
			}
		});
		}
		// Button 15 uses angry15.
		ImageButton button15 = view.findViewById(R.id.imageButton15);
		button15.setOnClickListener(this);
		if (writeEnabled) {
		button15.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					final Dialog dialog = new Dialog(getActivity());
					dialog.setContentView(R.layout.dialog_layout);
					dialog.setTitle(getString(R.string.setas));
					dialog.show();
					Button ringtoneButton = dialog.findViewById(R.id.ringtone);
					Button notificationButton = dialog.findViewById(R.id.notification);
					Button dismissButton = dialog.findViewById(R.id.close);
					ringtoneButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry15");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri );
							Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					notificationButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry15");
							RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri );
							Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
							Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
							r.play();
						}
					});
					dismissButton.setOnClickListener(new OnClickListener() {
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					return true;
				}
			});
		}
		// Button 16 uses angry16.
		ImageButton button16 = view.findViewById(R.id.imageButton16);
		button16.setOnClickListener(this);
		if (writeEnabled) {
		button16.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				final Dialog dialog = new Dialog(getActivity());
				dialog.setContentView(R.layout.dialog_layout);
				dialog.setTitle(getString(R.string.setas));
				dialog.show();
				Button ringtoneButton = dialog.findViewById(R.id.ringtone);
				Button notificationButton = dialog.findViewById(R.id.notification);
				Button dismissButton = dialog.findViewById(R.id.close);
				ringtoneButton.setOnClickListener(new OnClickListener() {
					public void onClick(View view) {
						Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry16");
						RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri );
						Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
						Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
						r.play();
					}
				});
				notificationButton.setOnClickListener(new OnClickListener() {
					public void onClick(View view) {
						Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry16");
						RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri );
						Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
						Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
						r.play();
					}
				});
				dismissButton.setOnClickListener(new OnClickListener() {
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
				return true;
			}
		});
		}
		// Button 17 uses angry17.
		ImageButton button17 = view.findViewById(R.id.imageButton17);
		button17.setOnClickListener(this);
		if (writeEnabled) {
		button17.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				final Dialog dialog = new Dialog(getActivity());
				dialog.setContentView(R.layout.dialog_layout);
				dialog.setTitle(getString(R.string.setas));
				dialog.show();
				Button ringtoneButton = dialog.findViewById(R.id.ringtone);
				Button notificationButton = dialog.findViewById(R.id.notification);
				Button dismissButton = dialog.findViewById(R.id.close);
				ringtoneButton.setOnClickListener(new OnClickListener() {
					public void onClick(View view) {
						Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry17");
						RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri );
						Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
						Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
						r.play();
					}
				});
				notificationButton.setOnClickListener(new OnClickListener() {
					public void onClick(View view) {
						Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry17");
						RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri );
						Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
						Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
						r.play();
					}
				});
				dismissButton.setOnClickListener(new OnClickListener() {
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
				return true;
			}
		});
		}
		// Button 18, the last, uses angry18; its id is the last case handled in onClick.
		ImageButton button18 = view.findViewById(R.id.imageButton18);
		button18.setOnClickListener(this);
		if (writeEnabled) {
		button18.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				final Dialog dialog = new Dialog(getActivity());
				dialog.setContentView(R.layout.dialog_layout);
				dialog.setTitle(getString(R.string.setas));
				dialog.show();
				Button ringtoneButton = dialog.findViewById(R.id.ringtone);
				Button notificationButton = dialog.findViewById(R.id.notification);
				Button dismissButton = dialog.findViewById(R.id.close);
				ringtoneButton.setOnClickListener(new OnClickListener() {
					public void onClick(View view) {
						Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry18");
						RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri );
						Toast.makeText(getActivity(), getString(R.string.ringtone), Toast.LENGTH_SHORT).show();
						Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
						r.play();
					}
				});
				notificationButton.setOnClickListener(new OnClickListener() {
					public void onClick(View view) {
						Uri uri = Uri.parse("android.resource://com.veldeto.glisa/raw/angry18");
						RingtoneManager.setActualDefaultRingtoneUri(getActivity().getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, uri );
						Toast.makeText(getActivity(), getString(R.string.notification), Toast.LENGTH_SHORT).show();
						Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
						r.play();
					}
				});
				dismissButton.setOnClickListener(new OnClickListener() {
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
				return true;
			}
		});
		}
		// The same view is returned whether or not long-press handlers were attached; only
		// writeEnabled decides that.
		return view;
	}

	/**
	 * Stops playback when the tab stops being visible to the user, so a looping clip does not keep
	 * running behind another tab.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// The superclass call comes first so the fragment's own visibility state is updated before
		// it is checked below.
		super.setUserVisibleHint(isVisibleToUser);
		// isVisible() is true only while the fragment is added, not hidden, and its view is
		// attached and shown. For example, a shown tab looping angry3 that receives false here
		// stops playing. A call that arrives before the view exists does nothing.
		if(isVisible() && !isVisibleToUser){
			if (mediaPlayer != null){
			// stop() keeps the player allocated; the next tap resets and releases it, or
			// onDestroyView releases it.
			mediaPlayer.stop();
			}
		}
	}

	/**
	 * Frees the player with the view, so that no clip, looping or not, outlives the tab.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the field matters: onClick and setUserVisibleHint both use null to mean
		// "nothing to free", and calling reset on a released player would fail.
		if (mediaPlayer != null){
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
	
	/**
	 * Starts the clip that matches the tapped button and discards any earlier player first, so
	 * only one tap clip plays at a time. For example, if angry1 is looping and button 4 is tapped,
	 * angry1's player is reset and released, then a new player starts angry4 from the beginning.
	 */
	public void onClick(View v) {
		// Ids arrive only from the eighteen buttons that registered this listener in onCreateView.
		switch (v.getId()) {
		case R.id.imageButton1: 

			// Read on every tap so a loop setting changed since the last tap applies to this clip.
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			// Null only before the first tap on this view, since every case below assigns a new
			// player.
			if (mediaPlayer != null){
				// reset returns the old player to its idle state and release frees it; the
				// reference is overwritten just below, so any player not freed here would never be
				// freed.
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			// MediaPlayer.create returns a player that is already prepared, which is why start can
			// follow without a prepare call.
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry1);
			// Looping is set before start so the first pass already repeats; with the preference
			// false the clip plays once and stops.
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();
			break;

		// Same steps as button 1 with angry2: read the loop flag, free the old player, create, set
		// looping, start.
		case R.id.imageButton2:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			// Tapping the same button again also frees the running player and starts a fresh one,
			// so the clip restarts from the beginning.
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry2);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();
			break;
		// angry3; the old player is freed even if it is the one the visibility handler already
		// stopped.
		case R.id.imageButton3:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry3);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();
			break;
		// angry4.
		case R.id.imageButton4:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry4);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();	
			break;
		// angry5.
		case R.id.imageButton5:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry5);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();
			break;
		// angry6.
		case R.id.imageButton6:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry6);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();
			break;
		// angry7.
		case R.id.imageButton7:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry7);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();
			break;
		// angry8.
		case R.id.imageButton8:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry8);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();
			break;
		// angry9.
		case R.id.imageButton9:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry9);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();	
			break;
		// angry10.
		case R.id.imageButton10:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry10);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();	
			break;
		// angry11.
		case R.id.imageButton11:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry11);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();	
			break;
		// angry12.
		case R.id.imageButton12:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry12);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();	
			break;
		// angry13.
		case R.id.imageButton13:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry13);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();	
			break;
		// angry14.
		case R.id.imageButton14:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry14);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();	
			break;
		// angry15.
		case R.id.imageButton15:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry15);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();	
			break;
		// angry16.
		case R.id.imageButton16:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry16);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();	
			break;
		// angry17.
		case R.id.imageButton17:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry17);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();	
			break;
		// angry18, the last clip; with loop on it repeats until another tap, the tab hiding, or
		// view destruction.
		case R.id.imageButton18:
			loopEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("loop", false);

			if (mediaPlayer != null){
				mediaPlayer.reset();
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this.getActivity(),R.raw.angry18);
			mediaPlayer.setLooping(loopEnabled);
			mediaPlayer.start();	
			break;
		// Any other id leaves the current player untouched.
		default: 
			break;
		}
	}
}
