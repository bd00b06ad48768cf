/*
 * Collects the details of one outreach event in a form, either to create a new one or to edit an
 * existing one, and hands the result to EventViewModel for saving. onCreate reads the intent
 * extras first, because every later setup step branches on the event code, the city list and the
 * edit state. The layout, default type text, location list and material list all depend on the
 * event code. Spinner listeners keep the selected city, material and place codes in fields that
 * submitDraft reads. The view model's submitEvent LiveData then drives the progress bar, the save
 * button and the exit path.
 */
package com.ralrovik.srapp.view.event

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.ralrovik.srapp.R
import com.ralrovik.srapp.base.BaseActivity
import com.ralrovik.srapp.data.model.response.CityItem
import com.ralrovik.srapp.data.model.response.DetailActiveEvent
import com.ralrovik.srapp.databinding.ActivityEventInputFormBinding
import com.ralrovik.srapp.util.constant.AppConstants
import com.ralrovik.srapp.util.network.Status
import com.ralrovik.srapp.util.view.DatePickerUtil
import com.ralrovik.srapp.util.view.FormValidationUtil
import com.ralrovik.srapp.util.view.NumberTextWatcherForThousand
import com.ralrovik.srapp.view.adapter.BaseSpinnerAdapter
import java.io.Serializable
import java.text.DecimalFormat
import java.text.NumberFormat
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class EventInputFormActivity : BaseActivity() {

    /**
     * The view model is supplied by Koin's viewModel delegate. It is used here to generate task
     * IDs, report SR center availability, map place labels, and submit the form.
     */
    private val eventViewModel by viewModel<EventViewModel>()

    private lateinit var binding: ActivityEventInputFormBinding
    private var displayDateUtil: DatePickerUtil? = null

    /**
     * Stays 0 when the intent carries no event code. In that case no branch in the layout or type
     * setup matches, so the form keeps its default look.
     */
    private var eventCode = 0
    private var isEdit: Boolean? = null
    /**
     * Stays null until the city spinner reports a selection, and is sent as null otherwise.
     */
    private var selectedCity: Int? = null
    /**
     * Holds a material code from the companion constants. It is set either by the default in
     * setupSpinnerMaterialSelection or by the material listener.
     */
    private var selectedMaterial: Int? = null
    /**
     * Stays null until setupSpinnerLocationSelection or the location listener assigns
     * LOCATION_IN_SR_CENTER or LOCATION_IN_NON_SR_CENTER.
     */
    private var selectedCodeEventPlace: Int? = null
    /**
     * When this is non-null, the form is in edit mode. That changes how submitDraft picks the task
     * ID and how redirectToEventReview leaves the screen.
     */
    private var detailActiveEvent: DetailActiveEvent? = null
    /**
     * Assigned in submitDraft before submitting, and read again in redirectToEventReview after a
     * successful save.
     */
    private var taskID: String? = null
    /**
     * Copied into a mutable list, so an absent extra becomes an empty list instead of null.
     */
    private var cities = mutableListOf<CityItem>()

    /**
     * The "#,###" pattern groups thousands and drops the fraction. For example, 1234567.8 is
     * written as 1,234,568 when the grouping symbol is a comma.
     */
    private val decimalFormatter: NumberFormat = DecimalFormat("#,###")
    /**
     * Each adapter starts empty and is filled by its setup method before it is attached to its
     * spinner.
     */
    private val cityAdapter by lazy { BaseSpinnerAdapter(emptyList()) }
    private val materialAdapter by lazy { BaseSpinnerAdapter(emptyList()) }
    private val locationAdapter by lazy { BaseSpinnerAdapter(emptyList()) }
    /**
     * citiesName and citiesId are built from cities in the same order, so one index picks the same
     * city in all three lists.
     */
    private var citiesName = arrayListOf<String>()
    private var citiesId = arrayListOf<String>()


    /**
     * The order matters. initIntent must run before initUI, because every setup step reads
     * eventCode, cities, isEdit or detailActiveEvent. The observer is registered before any save
     * can be tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventInputFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initIntent()
        initProcess()
        initObserver()
        initUI()
    }

    private fun initIntent() {
        eventCode = intent.getIntExtra("key_event_code", 0)
        // The list is read as Parcelable CityItem entries under the same key that both companion
        // launchers write.
        cities = (intent.getParcelableArrayListExtra<CityItem>("key_city_list") ?: listOf()).toMutableList()
        // A missing extra, or one stored as null, reads back as false through the default.
        isEdit = intent.getBooleanExtra("key_is_edit", false)
        detailActiveEvent = intent.getParcelableExtra("key_detail_active_event")

        Timber.d("listOfCities: $cities")
        Timber.d("detailActiveEvent: $detailActiveEvent")
    }

    private fun initProcess() {
    }

    private fun initObserver() {
        eventViewModel.submitEvent.observe(this) {
            when (it.status) {
                // On success the activity finishes, so the save button hidden during loading is
                // not shown again.
                Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    showSnackBar(getString(R.string.txt_save_success))
                    redirectToEventReview()
                }
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    // The save button is hidden while the request is in flight so a second tap
                    // cannot submit again; an error shows it again for a retry.
                    binding.btnSave.visibility = View.GONE
                }
                // The view model's message is shown in a long toast, and the save button comes
                // back for another try.
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    binding.btnSave.visibility = View.VISIBLE
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * A new event (no detailActiveEvent) opens the review screen with the task ID and the original
     * city list extra. An edited event instead returns RESULT_OK to the launcher that started this
     * form.
     */
    private fun redirectToEventReview() {
        if (detailActiveEvent == null) {
            EventReviewActivity.startActivity(
                this,
                eventCode,
                taskID.toString(),
                intent.getParcelableArrayListExtra<CityItem>("key_city_list"), true
            )
        } else
            setResult(Activity.RESULT_OK)

        // Both paths close the form, so the back stack does not return to a form that has already
        // been submitted.
        finish()
    }

    /**
     * Layout and spinner setup run before setupViewData, so the stored values in edit mode land in
     * fields and spinners that are already configured.
     */
    private fun initUI() {
        setupToolbarAndLayout()
        setupTypeOfEvent()
        setupEventDate()
        setupBudgetCalculation()
        setupSpinnerLocationSelection()
        setupSpinnerMaterialSelection()
        setupSpinnerCitySelection()
        setupViewData()

        // These thousand-separator watchers are added after setupViewData has written the
        // prefilled numbers.
        binding.etBudget.addTextChangedListener(NumberTextWatcherForThousand(binding.etBudget))
        binding.etActualBudget.addTextChangedListener(
            NumberTextWatcherForThousand(
                binding.etActualBudget
            )
        )
        binding.etParticipant.addTextChangedListener(
            NumberTextWatcherForThousand(
                binding.etParticipant
            )
        )
        binding.btnSave.setOnClickListener {
            submitDraft()
        }
    }

    //Initial Layout
    private fun setupToolbarAndLayout() {
        // Each event code picks a title group, adjusts which fields show and their hints, and
        // yields an English subtitle. An unknown code leaves the layout unchanged and sets an
        // empty subtitle.
        val subtitle = when (eventCode) {
            AppConstants.EVENT_CODE_SENIOR_HIGH_SCHOOL -> {
                supportActionBar?.title = getString(
                    R.string.title_create_cr,
                    getString(R.string.txt_for_school)
                )
                setupLayoutSRForSchool()
                "Senior High School"
            }
            AppConstants.EVENT_CODE_UNDER_SENIOR_HIGH_SCHOOL -> {
                supportActionBar?.title =
                    getString(R.string.title_create_cr, getString(R.string.txt_for_school))
                setupLayoutSRForSchool()
                "Under Senior High School"
            }
            AppConstants.EVENT_CODE_COMMUNITY -> {
                supportActionBar?.title =
                    getString(R.string.title_create_cr, getString(R.string.txt_for_public))
                setupLayoutSRForPublic()
                "Community"
            }
            AppConstants.EVENT_CODE_PRIVATE_COMPANY -> {
                supportActionBar?.title =
                    getString(R.string.title_create_cr, getString(R.string.txt_for_public))
                setupLayoutSRForPublic()
                "Private Company"
            }
            AppConstants.EVENT_CODE_GOVERNMENT -> {
                supportActionBar?.title =
                    getString(R.string.title_create_cr, getString(R.string.txt_for_public))
                setupLayoutSRForPublic()
                "Government"
            }
            AppConstants.EVENT_CODE_MC_USER -> {
                supportActionBar?.title =
                    getString(R.string.title_create_cr, getString(R.string.txt_for_public))
                setupLayoutSRForPublic()
                "MC User"
            }
            AppConstants.EVENT_CODE_CONDUCT_BY_MD -> {
                supportActionBar?.title =
                    getString(R.string.title_create_cr, getString(R.string.txt_sr_campaign))
                setupLayoutSRCampaign()
                "Conduct by Maindealer"
            }
            AppConstants.EVENT_CODE_SUPPORT_POLICE -> {
                supportActionBar?.title =
                    getString(R.string.title_create_cr, getString(R.string.txt_sr_campaign))
                setupLayoutSRCampaign()
                "Support Police"
            }
            AppConstants.EVENT_CODE_NON_EDUCATION -> {
                supportActionBar?.title =
                    getString(R.string.title_create_md, getString(R.string.txt_sr_center))
                setupLayoutMDSRCenter()
                "Non Education"

            }
            AppConstants.EVENT_CODE_GYMKHANA -> {
                supportActionBar?.title =
                    getString(R.string.title_create_md, getString(R.string.txt_sr_center))
                setupLayoutMDSRCenter()
                "Gymkhana Event"

            }
            AppConstants.EVENT_CODE_SEMINAR_UNIVERSITY -> {
                supportActionBar?.title = getString(
                    R.string.title_create_cr,
                    getString(R.string.txt_for_school)
                )
                setupLayoutSRForSeminar()
                "Seminar"
            }
            AppConstants.EVENT_CODE_EXHIBITION -> {
                supportActionBar?.title =
                    getString(R.string.title_create_cr, getString(R.string.txt_sr_exhibition))
                setupLayoutSRForExhibition()
                "Exhibition"
            }
            else -> ""
        }
        supportActionBar?.subtitle = subtitle
    }

    /**
     * School events only relabel the type, name and address fields. Every field stays visible.
     */
    private fun setupLayoutSRForSchool() {
        binding.etEventType.hint = getString(R.string.lbl_school_type)
        binding.tilName.hint = getString(R.string.lbl_school_name)
        binding.tilAddress.hint = getString(R.string.lbl_school_address)
    }

    /**
     * Seminars hide the type, city and material fields and reveal the police and DISHUB speaker
     * fields. Only these speaker fields are sent as non-null from submitDraft.
     */
    private fun setupLayoutSRForSeminar() {
        binding.tilEventType.visibility = View.GONE
        binding.tilCity.visibility = View.GONE
        binding.tilMaterial.visibility = View.GONE
        binding.tilPoliceSpeaker.visibility = View.VISIBLE
        binding.tilDISHUBSpeaker.visibility = View.VISIBLE
        binding.tilName.hint = getString(R.string.lbl_univ_name)
        binding.tilAddress.hint = getString(R.string.lbl_univ_address)
    }

    /**
     * Public events keep every field and relabel only the type, name and address hints.
     */
    private fun setupLayoutSRForPublic() {
        binding.tilEventType.hint = getString(R.string.lbl_event_type)
        binding.tilName.hint = getString(R.string.lbl_name_opt)
        binding.tilAddress.hint = getString(R.string.lbl_event_place)
    }

    /**
     * Campaign events also hide the material field.
     */
    private fun setupLayoutSRCampaign() {
        binding.tilEventType.hint = getString(R.string.lbl_event_type)
        binding.tilName.hint = getString(R.string.lbl_deskripsi)
        binding.tilAddress.hint = getString(R.string.lbl_event_place)
        binding.tilMaterial.visibility = View.GONE
    }

    /**
     * Exhibitions hide the type field but keep material, which then uses the exhibition material
     * list.
     */
    private fun setupLayoutSRForExhibition() {
        binding.tilName.hint = getString(R.string.lbl_event_name)
        binding.tilAddress.hint = getString(R.string.lbl_event_place)
        binding.tilEventType.visibility = View.GONE
    }

    /**
     * SR center events hide address, city and material. Their location is fixed to the SR center
     * in setupSpinnerLocationSelection.
     */
    private fun setupLayoutMDSRCenter() {
        binding.tilEventType.hint = getString(R.string.lbl_event_type)
        binding.tilName.hint = getString(R.string.lbl_name_opt)
        binding.tilAddress.visibility = View.GONE
        binding.tilCity.visibility = View.GONE
        binding.tilMaterial.visibility = View.GONE
    }

    /**
     * Fills the type field from the event code for the ten non-seminar, non-exhibition codes.
     */
    private fun setupTypeOfEvent() {
        when (eventCode) {
            AppConstants.EVENT_CODE_SENIOR_HIGH_SCHOOL -> binding.etEventType.setText(getString(R.string.txt_senior_high_school))
            AppConstants.EVENT_CODE_UNDER_SENIOR_HIGH_SCHOOL -> binding.etEventType.setText(getString(R.string.txt_under_high_school))
            AppConstants.EVENT_CODE_COMMUNITY -> binding.etEventType.setText(getString(R.string.txt_community))
            AppConstants.EVENT_CODE_PRIVATE_COMPANY -> binding.etEventType.setText(getString(R.string.txt_private_company))
            AppConstants.EVENT_CODE_GOVERNMENT -> binding.etEventType.setText(getString(R.string.txt_goverment))
            AppConstants.EVENT_CODE_MC_USER -> binding.etEventType.setText(getString(R.string.txt_mc_user))
            AppConstants.EVENT_CODE_CONDUCT_BY_MD -> binding.etEventType.setText(getString(R.string.txt_conduct_by_maindealer))
            AppConstants.EVENT_CODE_SUPPORT_POLICE -> binding.etEventType.setText(getString(R.string.txt_support_police_or_goverment))
            AppConstants.EVENT_CODE_NON_EDUCATION -> binding.etEventType.setText(getString(R.string.txt_no_education))
            AppConstants.EVENT_CODE_GYMKHANA -> binding.etEventType.setText(getString(R.string.txt_gymkhana))
        }
        // TYPE_NULL keeps the keyboard from opening, so the type stays the text preset here. Seminar
        // and exhibition set no text, and their layouts hide this field.
        binding.etEventType.inputType = InputType.TYPE_NULL
    }

    /**
     * The picker writes the chosen date into etEventDate. Long click is turned off, so the field
     * is filled only through the picker.
     */
    private fun setupEventDate() {
        displayDateUtil = DatePickerUtil(this)
        binding.etEventDate.isLongClickable = false
        binding.etEventDate.setOnClickListener {
            displayDateUtil?.showDatePicker(binding.etEventDate)?.show()
        }
    }

    /**
     * Both participant count and actual budget feed the ratio, so a change to either recomputes it
     * on every keystroke.
     */
    private fun setupBudgetCalculation() {
        binding.etParticipant.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setCalculationRatio()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.etActualBudget.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setCalculationRatio()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * An empty participant field returns early and leaves the previous ratio in place. An empty
     * actual budget counts as 0.
     */
    private fun setCalculationRatio() {
        if (binding.etParticipant.text?.isEmpty() == true) {
            return
        }
        // Commas are stripped before parsing, so "1,500,000" parses as 1500000.0.
        val actualBudget = if (binding.etActualBudget.text.toString().isNotEmpty())
            binding.etActualBudget.text.toString().replace(",", "").toDouble()
        else 0.0
        val participant =
            binding.etParticipant.text.toString().replace(",", "").toDouble()
        // A missing or non-positive actual budget, or no participants, always yields a ratio of 0.
        val ratio: Double = when {
            actualBudget > 0 && participant > 0 -> actualBudget / participant
            else -> 0.0
        }
        // For example, an actual budget of 1,500,000 with 300 participants gives 5000.0, shown as
        // "5,000". An actual budget of 1,000 with 3 participants gives 333.33…, shown as "333".
        val ratioFormat = decimalFormatter.format(ratio)
        binding.etRatioBudget.setText(ratioFormat)
    }

    private fun setupSpinnerLocationSelection() {
        // Non education and gymkhana are tested out first, so they always get the SR-center-only
        // list whatever getSRCenterAvailability returns. Only the last branch lets the user pick,
        // through a listener.
        when {
            eventCode != AppConstants.EVENT_CODE_NON_EDUCATION
                    && eventCode != AppConstants.EVENT_CODE_GYMKHANA
                    && !eventViewModel.getSRCenterAvailability() -> {
                locationAdapter.setData(
                    resources.getStringArray(R.array.location_without_sr_center).toList()
                )
                selectedCodeEventPlace = LOCATION_IN_NON_SR_CENTER
            }
            eventCode == AppConstants.EVENT_CODE_NON_EDUCATION || eventCode == AppConstants.EVENT_CODE_GYMKHANA -> {
                locationAdapter.setData(resources.getStringArray(R.array.location_sr_only).toList())
                selectedCodeEventPlace = LOCATION_IN_SR_CENTER
            }
            else -> {
                locationAdapter.setData(resources.getStringArray(R.array.location_with_sr_center).toList())
                binding.spLocation.onItemSelectedListener = locationSelectionListener()
            }
        }
        binding.spLocation.adapter = locationAdapter
    }

    /**
     * The list is chosen from the event code. The listener maps positions back to codes using the
     * same code check.
     */
    private fun setupSpinnerMaterialSelection() {
        if (eventCode == AppConstants.EVENT_CODE_EXHIBITION)
            materialAdapter.setData(resources.getStringArray(R.array.exhibition_material).toList())
        else
            materialAdapter.setData(resources.getStringArray(R.array.school_material).toList())
        binding.spMaterial.adapter = materialAdapter
        binding.spMaterial.onItemSelectedListener = materialSelectionListener()
        // Gives a default material code of MATERIAL_THEORY_AND_SKILL before any selection is
        // reported. This depends on the visibility of the spinner view itself.
        if (binding.spMaterial.visibility == View.VISIBLE)
            selectedMaterial = MATERIAL_THEORY_AND_SKILL
    }

    /**
     * The spinner shows names in the order of cities. The listener turns the chosen name back into
     * a city ID.
     */
    private fun setupSpinnerCitySelection() {
        citiesName = cities.map { it.name.toString() } as ArrayList<String>
        citiesId = cities.map { it.id.toString() } as ArrayList<String>
        cityAdapter.setData(citiesName)
        binding.spCity.adapter = cityAdapter
        binding.spCity.onItemSelectedListener = citySelectionListener()
    }

    // Listener
    private fun locationSelectionListener(): AdapterView.OnItemSelectedListener {
        // Only positions 0 and 1 are mapped, with 0 meaning SR center and 1 meaning elsewhere. Any
        // other position leaves selectedCodeEventPlace unchanged.
        return object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                when (position) {
                    0 -> selectedCodeEventPlace =
                        LOCATION_IN_SR_CENTER
                    1 -> selectedCodeEventPlace =
                        LOCATION_IN_NON_SR_CENTER
                }
            }
        }
    }

    /**
     * The code is re-checked on each selection, so one listener serves both the exhibition list
     * and the school list.
     */
    private fun materialSelectionListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Exhibition positions 0 to 5 map to exhibition codes 1 to 6. Any other position
                // keeps the current selectedMaterial.
                if (eventCode == AppConstants.EVENT_CODE_EXHIBITION)
                    when (position) {
                        0 -> selectedMaterial =
                            EXHIBITION_THEORY_HRT_DEMO
                        1 -> selectedMaterial =
                            EXHIBITION_THEORY_HRT
                        2 -> selectedMaterial =
                            EXHIBITION_HRT_DEMO
                        // The exhibition material codes follow the list order, so every position p
                        // maps to code p + 1. For example, position 3 gives 4.
                        3 -> selectedMaterial = EXHIBITION_HRT
                        4 -> selectedMaterial = EXHIBITION_THEORY
                        5 -> selectedMaterial = EXHIBITION_DEMO
                    }
                else
                    when (position) {
                        // School positions map the same way: 0, 1 and 2 become codes 1, 2 and 3.
                        0 -> selectedMaterial =
                            MATERIAL_THEORY_AND_SKILL
                        1 -> selectedMaterial =
                            MATERIAL_THEORY
                        2 -> selectedMaterial =
                            MATERIAL_SKILL
                    }
            }
        }
    }

    /**
     * Resolves the selection through the shown name, not the position.
     */
    private fun citySelectionListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedItem = cityAdapter.getItem(position)
                // The lookup is by name, so if two cities share a name, the first city with that
                // name is used.
                val idx = citiesName.indexOf(selectedItem)
                // For example, if cities holds (id 10, "A") and (id 20, "B"), choosing "B" gives
                // index 1 and selectedCity 20. The ID is converted with toInt.
                val cityId = cities[idx].id
                selectedCity = cityId?.toInt()
            }
        }
    }

    // change view with current data
    private fun setupViewData() {
        // Runs only when edit mode is flagged and an event was passed in. Otherwise every field
        // keeps its empty or default state.
        if (isEdit == true && detailActiveEvent != null) {
            binding.etName.setText(detailActiveEvent?.eventName)
            binding.etAddress.setText(detailActiveEvent?.address)

            // The stored city code is matched against the string IDs in citiesId, and its index
            // becomes the spinner position.
            binding.spCity.setSelection(citiesId.indexOf(detailActiveEvent?.cityCode))
            binding.etEventDate.setText(detailActiveEvent?.eventDate)
            // Stored material codes start at 1 and positions start at 0. So code "2" selects
            // position 1, which the listener maps back to code 2.
            binding.spMaterial.setSelection(
                setDefaultSpinnerSelectionIfNullOrEmpty(detailActiveEvent?.materialCode) - 1
            )
            binding.etDISHUBSpeaker.setText(detailActiveEvent?.DISHUBSpeaker)
            binding.etPoliceSpeaker.setText(detailActiveEvent?.policeSpeaker)
            binding.etParticipant.setText(detailActiveEvent?.totalParticipant)
            // SR center codes always select position 0. Position 1 is chosen only when the stored
            // place maps to the non-SR-center value and SR centers are available, which is the
            // case where the with-SR-center list is in use.
            when {
                eventCode == AppConstants.EVENT_CODE_NON_EDUCATION || eventCode == AppConstants.EVENT_CODE_GYMKHANA ->
                    binding.spLocation.setSelection(0)
                eventViewModel.changeLocationLabelIntoValue(
                    detailActiveEvent?.eventPlace.orEmpty()
                ) == LOCATION_IN_NON_SR_CENTER && eventViewModel.getSRCenterAvailability() -> {
                    binding.spLocation.setSelection(1)
                }
                else ->
                    binding.spLocation.setSelection(0)
            }
            // Setting participants and actual budget above has already fired the ratio watchers.
            // The stored ratio written below then replaces that computed value.
            binding.etBudget.setText(
                decimalFormatter.format(
                    detailActiveEvent?.budget.toString().toDouble()
                )
            )
            binding.etActualBudget.setText(
                decimalFormatter.format(
                    detailActiveEvent?.actualBudget.toString().toDouble()
                )
            )
            binding.etRatioBudget.setText(
                decimalFormatter.format(
                    detailActiveEvent?.ratioBudget.toString().replace(".", "").toDouble()
                )
            )
        }
    }

    /**
     * Null or empty becomes 0, and any other value is parsed with toInt. A non-numeric string
     * throws NumberFormatException.
     */
    private fun setDefaultSpinnerSelectionIfNullOrEmpty(value: String?): Int {
        return if (value.isNullOrEmpty())
            0
        else
            value.toInt()
    }

    /**
     * Validates the form and, if it passes, sends every field value and selection code to the view
     * model. The LiveData observer then handles the outcome.
     */
    private fun submitDraft() {
        // In create mode a new ID is requested from the view model on every tap, even if
        // validation then fails. In edit mode the event's own taskID is reused.
        taskID = when {
            detailActiveEvent == null -> eventViewModel.generateNewTaskID()
            else -> detailActiveEvent?.taskID
        }

        // Each input is paired with its layout so FormValidationUtil can check the text and mark
        // the right layout. Its result alone decides whether submission happens.
        val isFormValid = mapOf(
            binding.etEventType to binding.tilEventType,
            binding.etName to binding.tilName,
            binding.etAddress to binding.tilAddress,
            binding.etEventDate to binding.tilEventDate,
            binding.etParticipant to binding.tilParticipant,
            binding.etBudget to binding.tilBudget,
            binding.etActualBudget to binding.tilActualBudget,
            binding.etRatioBudget to binding.tilRatioBudget,
            binding.etDISHUBSpeaker to binding.tilDISHUBSpeaker,
            binding.etPoliceSpeaker to binding.tilPoliceSpeaker,
        ).let {
            FormValidationUtil.checkMultipleEditTextNotEmpty(it)
        }
        // Numbers are sent as their displayed text, including any thousand separators. Image URLs
        // come from the edited event, so they are null for a new one.
        if (isFormValid) {
            eventViewModel.submitEvent(
                taskID.toString(),
                eventCode,
                binding.etName.text.toString(),
                selectedCodeEventPlace!!,
                binding.etEventDate.text.toString(),
                binding.etAddress.text.toString(),
                selectedCity,
                binding.etBudget.text.toString(),
                binding.etActualBudget.text.toString(),
                binding.etRatioBudget.text.toString(),
                getSpeakerNameIfFieldVisible(binding.etDISHUBSpeaker),
                getSpeakerNameIfFieldVisible(binding.etPoliceSpeaker),
                selectedMaterial,
                binding.etParticipant.text.toString(),
                detailActiveEvent?.img1Url,
                detailActiveEvent?.img2Url,
                detailActiveEvent?.img3Url,
                detailActiveEvent?.img4Url,
                detailActiveEvent?.img5Url,
                detailActiveEvent?.img6Url,
                0
            )
        }
    }

    /**
     * Returns the text, which may be empty, only when the EditText itself is VISIBLE. Otherwise it
     * returns null, so speakers are sent only for layouts that show them.
     */
    private fun getSpeakerNameIfFieldVisible(editText: EditText): String? =
        when (editText.visibility) {
            View.VISIBLE -> editText.text.toString()
            else -> null
        }

    /**
     * The material and location constants are the values stored in selectedMaterial and
     * selectedCodeEventPlace and sent on submit.
     */
    companion object {
        // Constants for exhibition material types
        const val EXHIBITION_THEORY_HRT_DEMO = 1
        const val EXHIBITION_THEORY_HRT = 2
        const val EXHIBITION_HRT_DEMO = 3
        const val EXHIBITION_HRT = 4
        const val EXHIBITION_THEORY = 5
        const val EXHIBITION_DEMO = 6

        // Constants for location types
        const val LOCATION_IN_SR_CENTER = 1
        /**
         * Matches the value compared against changeLocationLabelIntoValue in setupViewData when a
         * place is restored.
         */
        const val LOCATION_IN_NON_SR_CENTER = 0

        // Constants for material types
        const val MATERIAL_THEORY_AND_SKILL = 1
        const val MATERIAL_THEORY = 2
        const val MATERIAL_SKILL = 3

        /**
         * Opens the form in create mode. No edit flag or event is passed, so a successful save
         * continues to the review screen.
         */
        @JvmStatic
        fun startActivity(context: Context, eventCode: Int, listOfCities: ArrayList<CityItem>?) {
            val intent = Intent(context, EventInputFormActivity::class.java).apply {
                putExtra("key_event_code", eventCode)
                putParcelableArrayListExtra("key_city_list", listOfCities)
            }
            context.startActivity(intent)
        }

        /**
         * Opens the form in edit mode through a result launcher. The launcher receives RESULT_OK
         * when a save succeeds.
         */
        fun startActivityForResult (
            context: Context,
            eventCode: Int,
            listOfCities: ArrayList<CityItem>?,
            isEdit: Boolean?,
            detailActiveEvent: DetailActiveEvent?,
            startForResult: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(context, EventInputFormActivity::class.java).apply {
                putExtra("key_event_code", eventCode)
                // The cast picks the Serializable overload so a null flag can still be stored.
                // initIntent then reads a null flag as false.
                putExtra("key_is_edit", isEdit as Serializable?)
                putExtra("key_detail_active_event", detailActiveEvent)
                putParcelableArrayListExtra("key_city_list", listOfCities)
            }
            startForResult.launch(intent)
        }
    }
}
