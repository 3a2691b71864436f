/*
 * Holds a repository that is set after construction.
 */
package app.downloadlist

import repository.RingtoneRepository

/** What the list screen reads its ringtones from; the view-model component sets the repository. */
class DownloadDependency {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var ringtoneRepository: RingtoneRepository
}
